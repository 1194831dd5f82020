/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the comprehensive query (综合查询),
 * answered from the mixing station's records (see MixingApi) and data/mixing.json: the site tree
 * (tfInventory, whose parts may name the team working there in teamId), the teams (their lines are
 * orgs), mixDataRecords (the machines' over-limit batch records) with mixExcessResults (their
 * handling), and the beams whose steps (beamProduces) a worker checked. The organisation and team
 * lists come from TaskApi, a team's workers from RegisterApi.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.MixingApi.path;
import static server.Store.isNull;
import static server.Store.num;
import static server.Store.str;

class QueryApi {
    static void register(StandInServer server) {
        // 按部位查询
        server.on(8914, "/engineeringSiteQuery/selectEngineeringUnitsByOrgIdAboutApp.do", call -> {
            List<JsonObject> units = new ArrayList<>();
            for (JsonObject site : call.store.where("tfInventory", "orgId", call.param("orgId"))) {
                if (num(site, "parentId") == 0) {
                    units.add(site);
                }
            }
            return call.store.array(units);
        });
        server.on(8914, "/engineeringSiteQuery/selectSubInventoryByInventoryIdAboutApp.do", call ->
                call.store.array(call.store.where("tfInventory", "parentId", call.param("inventoryId"))));
        server.on(8914, "/engineeringSiteQuery/selectAllByParametersApp.do", call -> {
            Store s = call.store;
            JsonArray reply = new JsonArray();
            for (JsonObject b : applications(call, "tenderId")) {
                if (call.intParam("inventoryId") == 0 || path(s, num(b, "projectInventoryId")).contains(s.first("tfInventory", "id", call.param("inventoryId")))) {
                    JsonObject row = part(s, b, new JsonObject());
                    JsonObject m = MixingApi.business(s, b, false);
                    row.addProperty("mixBusinessId", num(b, "id"));
                    row.add("applyNum", b.get("applyNum"));
                    row.add("realNum", m.get("realNum"));
                    row.add("unit", b.get("unit"));
                    reply.add(row);
                }
            }
            return reply;
        });
        server.on(8914, "/engineeringSiteQuery/selectMixExcessDetailInforModelsApp.do", call ->
                call.store.array(call.store.where("mixDataRecords", "mixBusinessId", call.param("mixBusinessId"))));
        server.on(8914, "/engineeringSiteQuery/selectMixBusinessModelsApp.do", call -> {
            JsonArray reply = new JsonArray();
            for (JsonObject b : call.store.where("mixBusinesses", "id", call.param("mixBusinessId"))) {
                reply.add(MixingApi.business(call.store, b, false));
            }
            return reply;
        });
        server.on(8914, "/engineeringSiteQuery/selectMixLabDetailModelsApp.do", QueryApi::labDetails);
        server.on(8914, "/engineeringSiteQuery/selectMixMixingDetailInforModelsApp.do", QueryApi::mixed);

        // 按班组查询
        server.on(8914, "/teamQuery/selectAllByParametersAboutMixingApp.do", call -> {
            Store s = call.store;
            JsonArray reply = new JsonArray();
            for (JsonObject b : teamApplications(call, "constructionTeam")) {
                for (JsonObject mixing : s.where("mixMixings", "businissId", num(b, "id"))) {
                    JsonObject row = part(s, b, new JsonObject());
                    row.addProperty("mixBusinessId", num(b, "id"));
                    row.addProperty("machineId", num(mixing, "machineId"));
                    row.add("machineName", s.first("mixMachines", "id", num(mixing, "machineId")).get("name"));
                    reply.add(row);
                }
            }
            return reply;
        });
        server.on(8914, "/teamQuery/selectAllByParametersAboutConstructApp.do", call -> parts(call.store, teamApplications(call, "teamGroupId")));
        server.on(8914, "/teamQuery/selectMixExcessDetailInforModelsApp.do", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : call.store.where("mixDataRecords", "mixBusinessId", call.param("mixBusinessId"))) {
                if (str(record, "mixingMachineId").equals(call.param("machineId"))) {
                    found.add(record);
                }
            }
            return call.store.array(found);
        });
        server.on(8914, "/teamQuery/selectMixExcessResultModelsApp.do", call -> {
            JsonObject result = call.store.first("mixExcessResults", "dataId", call.param("dataId"));
            return result == null ? "" : result;
        });
        server.on(8914, "/teamQuery/selectMixLabDetailModelsApp.do", QueryApi::labDetails);
        server.on(8914, "/teamQuery/selectMixMixingDetailInforModelsApp.do", QueryApi::mixed);
        // 人员参与的梁: 有他检查的工序的梁, 带项目名
        server.on(8914, "/beamStanding/selectByUserIdBeamStanding.do", call -> {
            JsonArray reply = new JsonArray();
            for (JsonObject beam : call.store.rows("beams")) {
                for (JsonObject step : call.store.where("beamProduces", "beamId", num(beam, "id"))) {
                    if (str(step, "checkPersonId").equals(call.param("checkPersonId"))) {
                        JsonObject shown = beam.deepCopy();
                        shown.add("projectName", call.store.org(num(beam, "orgId")).get("name"));
                        reply.add(shown);
                        break;
                    }
                }
            }
            return reply;
        });

        // 按拌合站查询
        server.on(8914, "/mixMachineQuery/selectMixMachineModelsApp.do", call ->
                call.store.array(call.store.where("mixMachines", "orgId", call.param("tenderId"))));
        server.on(8914, "/mixMachineQuery/selectTeamInforModelsApp.do", call -> {
            Store s = call.store;
            Map<String, BigDecimal> teams = new LinkedHashMap<>();
            for (JsonObject b : applications(call, "tenderId")) {
                for (JsonObject mixing : onMachine(call, b)) {
                    String team = str(s.first("teams", "id", team(s, b)), "teamName");
                    teams.merge(team, mixing.get("assignNum").getAsBigDecimal(), BigDecimal::add);
                }
            }
            JsonArray reply = new JsonArray();
            teams.forEach((team, num) -> {
                JsonObject row = new JsonObject();
                row.addProperty("teamName", team);
                row.addProperty("assignNum", num);
                reply.add(row);
            });
            return reply;
        });
        server.on(8914, "/mixMachineQuery/selectMixMachineConstructInforModelsApp.do", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : applications(call, null)) {
                if (!onMachine(call, b).isEmpty()) {
                    found.add(b);
                }
            }
            return parts(call.store, found);
        });
    }

    /** The applications made between the posted dates, of the posted tender when tenderField names one (0 is any). */
    private static List<JsonObject> applications(Call call, String tenderField) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : call.store.rows("mixBusinesses")) {
            String time = str(b, "applyTime");
            if (time.compareTo(call.param("startDateStr")) >= 0 && time.compareTo(call.param("endDateStr")) <= 0
                    && (tenderField == null || call.intParam(tenderField) == 0 || num(b, "orgId") == call.intParam(tenderField))) {
                found.add(b);
            }
        }
        return found;
    }

    /** The applications between the dates whose site the posted team works on. */
    private static List<JsonObject> teamApplications(Call call, String teamField) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : applications(call, call.param("tenderId") == null ? null : "tenderId")) {
            if (team(call.store, b) == call.intParam(teamField)) {
                found.add(b);
            }
        }
        return found;
    }

    /** The team working on the application's site (the nearest part of the site tree that names one). */
    private static int team(Store s, JsonObject b) {
        int team = 0;
        for (JsonObject site : path(s, num(b, "projectInventoryId"))) {
            team = isNull(site, "teamId") ? team : num(site, "teamId");
        }
        return team;
    }

    /** The application's machine assignments on the posted machine (0 is any). */
    private static List<JsonObject> onMachine(Call call, JsonObject b) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject mixing : call.store.where("mixMixings", "businissId", num(b, "id"))) {
            if (call.intParam("machineId") == 0 || num(mixing, "machineId") == call.intParam("machineId")) {
                found.add(mixing);
            }
        }
        return found;
    }

    /** Puts the unit, branch and sub-item names of the application's site into row. */
    private static JsonObject part(Store s, JsonObject b, JsonObject row) {
        String[] fields = {"engineeringUnitsName", "branchWorksName", "subItemProjectName"};
        List<JsonObject> path = path(s, num(b, "projectInventoryId"));
        for (int i = 0; i < fields.length; i++) {
            row.addProperty(fields[i], i < path.size() ? str(path.get(i), "name") : null);
        }
        return row;
    }

    /** The distinct sites of the applications. */
    private static JsonArray parts(Store s, List<JsonObject> applications) {
        JsonArray reply = new JsonArray();
        for (JsonObject b : applications) {
            JsonObject row = part(s, b, new JsonObject());
            if (!reply.contains(row)) {
                reply.add(row);
            }
        }
        return reply;
    }

    /** [{mixBusinessModel, mixLabDetailModels}] of the posted application. */
    private static Object labDetails(Call call) {
        JsonArray reply = new JsonArray();
        for (JsonObject b : call.store.where("mixBusinesses", "id", call.param("mixBusinessId"))) {
            JsonObject row = new JsonObject();
            row.add("mixBusinessModel", MixingApi.business(call.store, b, false));
            row.add("mixLabDetailModels", call.store.array(call.store.where("mixLabDetails", "businesssId", num(b, "id"))));
            reply.add(row);
        }
        return reply;
    }

    /**
     * [{mixBusinessModel, mixMachinePersons}] of the posted application: its mixed totals and
     * "machine: operator" of each assignment, or of the posted machine's only.
     */
    private static Object mixed(Call call) {
        Store s = call.store;
        JsonArray reply = new JsonArray();
        for (JsonObject b : s.where("mixBusinesses", "id", call.param("mixBusinessId"))) {
            JsonObject m = MixingApi.business(s, b, false);
            List<String> persons = new ArrayList<>();
            List<JsonObject> mixings = new ArrayList<>();
            for (JsonObject mixing : s.where("mixMixings", "businissId", num(b, "id"))) {
                if (call.param("machineId") == null || str(mixing, "machineId").equals(call.param("machineId"))) {
                    JsonObject view = MixingApi.mixing(s, mixing);
                    persons.add(str(view.getAsJsonObject("machineModel"), "name") + ": " + str(view.getAsJsonObject("userModel"), "name"));
                    mixings.add(mixing);
                }
            }
            MixingApi.totals(m, mixings);
            JsonObject row = new JsonObject();
            row.add("mixBusinessModel", m);
            row.addProperty("mixMachinePersons", String.join(";", persons));
            reply.add(row);
        }
        return reply;
    }
}
