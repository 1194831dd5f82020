/*
 * Part of the stand-in backend (see StandInServer): the endpoints of material management (activity/material).
 * Records (data/material.json): materialInfos (a project's products), materialInStores (a lab's receipts) and
 * materialTests (their product lines: each is a stock batch with its remaining number and its outsourced test),
 * materialOutStores (issues to a section or lab) with materialOutStoreParts (one batch each, linked to a node of
 * the section's ledger, materialStandings), uploadFiles (photos of receipts, fileType 0, and of tests, 1).
 * A receipt adds stock, an issue takes it away, the count sums what remains. Labs are the orgs of
 * orgtypeid 6, sections (工区) those of 5, both under a project (4).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.ok;
import static server.StandInServer.success;
import static server.Store.copy;
import static server.Store.now;
import static server.Store.text;

class MaterialApi {
    private static final int PROJECT = 4;
    private static final int SECTION = 5;
    private static final int LAB = 6;
    /** Where uploads of fileType 0 (入场单) and 1 (试验报告) are served, under /imp/. */
    private static final String[] FILE_PATHS = {"material/contract/", "material/testReport/"};

    static void register(StandInServer server) {
        // 用户所在项目的试验室; 出库的领用单位: 所在项目的工区和试验室
        server.on(8914, "/org/selectLaboratoryForApp.do", call -> {
            JsonObject user = call.store.user(call.param("userId"));
            return data(orgsOf(call.store, user == null ? null : call.store.org(text(user, "orgId")), LAB));
        });
        server.on(8914, "/org/selectSectionAndLaboratoryForApp.do", call ->
                data(orgsOf(call.store, call.store.org(call.param("orgId")), SECTION, LAB)));
        // 项目的产品
        server.on(8914, "/materialInfo/show.do", call -> {
            JsonObject project = project(call.store, call.store.org(call.param("orgId")));
            return call.store.array(project == null ? new ArrayList<>() : call.store.where("materialInfos", "orgId", text(project, "orgid")));
        });

        // ---- 产品入库 ----
        server.on(8914, "/materialInStore/appShow.do", call -> {
            JsonObject q = call.json(null).getAsJsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject receipt : page(newest(call.store.where("materialInStores", "orgId", q.get("orgId").getAsString())), q)) {
                rows.add(receipt(call.store, receipt));
            }
            return data(rows);
        });
        // 新入库单: 每行产品成为一个库存批次, 剩余数量即入库数量
        server.on(8914, "/materialInStore/appInsert.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject receipt = copy(in, new JsonObject(), "orgId", "receiver", "receiveOrg");
            receipt.addProperty("inStroreTime", now());
            int id = s.insert("materialInStores", "id", receipt).get("id").getAsInt();
            receipt.addProperty("inStoreFlowNo", Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id)));
            for (JsonElement line : in.getAsJsonArray("materialList")) {
                JsonObject batch = copy(line.getAsJsonObject(), new JsonObject(), "materialInfoId", "manufacturer", "license",
                        "manufactureDate", "batchNo", "number");
                batch.addProperty("inStoreId", id);
                batch.add("restNum", batch.get("number"));
                s.insert("materialTests", "id", batch);
            }
            return withId(id);
        });
        server.on(8914, "/materialInStore/appUpdate.do", call -> {
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject receipt = call.store.first("materialInStores", "id", in.get("id").getAsInt());
            copy(in, receipt, "receiver", "receiveOrg");
            return withId(receipt.get("id").getAsInt());
        });

        // ---- 图片 ----
        server.on(8914, "/uploadFile/uploadFiles.do", call -> {
            int type = call.intParam("fileType");
            for (Call.Upload upload : call.uploads) {
                JsonObject file = new JsonObject();
                file.addProperty("parentId", call.intParam("parentId"));
                file.addProperty("fileType", type);
                int id = call.store.insert("uploadFiles", "id", file).get("id").getAsInt();
                String name = server.keep("/" + FILE_PATHS[type], "material_" + id + "_", upload);
                file.addProperty("virticalPath", FILE_PATHS[type]);
                file.addProperty("tempFileName", name);
                file.addProperty("path", FILE_PATHS[type] + name);
            }
            return success(true, null);
        });
        for (JsonObject file : server.getStore().rows("uploadFiles")) {
            serve(server, file);
        }
        server.on(8914, "/uploadFile/deleteByIds.do", call -> {
            for (JsonElement id : call.json(null).getAsJsonArray()) {
                if (!call.store.rows("uploadFiles").remove(call.store.first("uploadFiles", "id", id.getAsInt()))) {
                    return "false";
                }
            }
            return "true";
        });

        // ---- 外委试验 ----
        server.on(8914, "/materialTest/show.do", call -> {
            JsonObject q = call.json(null).getAsJsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject batch : page(newest(batchesOf(call.store, Collections.singletonList(q.get("orgId").getAsString()))), q)) {
                JsonObject row = line(call.store, batch);
                row.add("photoList", files(call.store, 1, batch));
                rows.add(row);
            }
            return data(rows);
        });
        server.on(8914, "/materialTest/update.do", call -> {
            JsonObject in = call.json(null).getAsJsonObject();
            copy(in, call.store.first("materialTests", "id", in.get("id").getAsInt()), "testCompany", "testTime");
            return success(true, null);
        });

        // ---- 产品出库 ----
        server.on(8914, "/materialOutStore/show.do", call -> {
            JsonObject q = call.json(null).getAsJsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject issue : page(newest(call.store.where("materialOutStores", "orgId", q.get("orgId").getAsString())), q)) {
                rows.add(issue(call.store, issue));
            }
            return data(rows);
        });
        // 可出库的批次: 用户所在项目各试验室尚有剩余的
        server.on(8914, "/materialTest/getStoreList.do", call -> {
            JsonObject q = call.json(null).getAsJsonObject();
            List<String> labs = new ArrayList<>();
            for (JsonObject lab : orgsOf(call.store, call.store.org(q.get("orgId").getAsString()), LAB)) {
                labs.add(text(lab, "orgid"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject batch : newest(batchesOf(call.store, labs))) {
                if (batch.get("restNum").getAsInt() > 0) {
                    rows.add(line(call.store, batch));
                }
            }
            return data(page(rows, q));
        });
        // 出库: 每行从所选批次扣除出库数量; 不够时整单不出
        server.on(8914, "/materialOutStore/create.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            JsonArray lines = in.getAsJsonArray("detailList");
            for (JsonElement line : lines) {
                JsonObject batch = s.first("materialTests", "id", line.getAsJsonObject().get("materialId").getAsInt());
                int out = line.getAsJsonObject().get("outNumber").getAsInt();
                if (batch == null || out <= 0 || out > batch.get("restNum").getAsInt()) {
                    return success(false, "库存不足");
                }
            }
            JsonObject issue = copy(in, new JsonObject(), "orgId", "useOrg", "userName", "creatUser");
            issue.addProperty("outStroreTime", in.has("outStroreTime") ? in.get("outStroreTime").getAsString() : now());
            int id = s.insert("materialOutStores", "id", issue).get("id").getAsInt();
            for (JsonElement line : lines) {
                JsonObject part = copy(line.getAsJsonObject(), new JsonObject(), "materialId", "outNumber");
                part.addProperty("outStoreId", id);
                part.add("materialStandingId", null);
                s.insert("materialOutStoreParts", "id", part);
                JsonObject batch = s.first("materialTests", "id", part.get("materialId").getAsInt());
                batch.addProperty("restNum", batch.get("restNum").getAsInt() - part.get("outNumber").getAsInt());
            }
            return success(true, null);
        });

        // ---- 台账关联 (扫码): 出库的一个批次, 未关联台账时可选所用工区台账的第四级 ----
        server.on(8914, "/materialOutStoreParts/showDetailMaterialListInfoApp.do", call -> {
            Store s = call.store;
            JsonObject part = s.first("materialOutStoreParts", "id", call.param("id"));
            JsonObject issue = s.first("materialOutStores", "id", text(part, "outStoreId"));
            JsonObject batch = s.first("materialTests", "id", text(part, "materialId"));
            JsonObject useOrg = s.org(text(issue, "useOrg"));
            JsonObject reply = new JsonObject();
            reply.addProperty("editable", part.get("materialStandingId").isJsonNull());
            JsonObject organization = copy(useOrg, new JsonObject(), "orgid", "keyword");
            reply.add("organizationModel", organization);
            JsonArray path = new JsonArray();
            for (JsonObject node = part.get("materialStandingId").isJsonNull() ? null : s.first("materialStandings", "id", text(part, "materialStandingId"));
                 node != null; node = s.first("materialStandings", "id", text(node, "parentId"))) {
                path.add(node);
            }
            JsonArray rootFirst = new JsonArray();
            for (int i = path.size() - 1; i >= 0; i--) {
                rootFirst.add(path.get(i));
            }
            reply.add("materialStandingModel", rootFirst);
            reply.add("materialModel", line(s, batch));
            reply.add("materialInStoreModel", receipt(s, s.first("materialInStores", "id", text(batch, "inStoreId"))));
            reply.add("materialTestPhotoModels", files(s, 1, batch));
            JsonObject out = issue(s, issue);
            out.add("outNumber", part.get("outNumber"));
            reply.add("materialOutStoreModels", out);
            reply.add("materialOutStorePartsModel", copy(part, new JsonObject(), "id"));
            return reply;
        });
        server.on(8914, "/materialStanding/show.do", call -> call.store.array(call.store.where("materialStandings", "orgId", call.param("orgId"))));
        server.on(8914, "/materialOutStoreParts/updateMaterialOutStorePartsApp.do", call -> {
            JsonObject part = call.store.first("materialOutStoreParts", "id", call.param("id"));
            JsonObject node = call.store.first("materialStandings", "id", call.param("materialStandingId"));
            if (part == null || node == null) {
                return "false";
            }
            part.add("materialStandingId", node.get("id"));
            return "true";
        });

        // ---- 库存统计: 试验室各产品的入库和剩余数量, 及一种产品的各批次 ----
        server.on(8914, "/mterialCount/appCount.do", call -> {
            Map<String, JsonObject> counts = new LinkedHashMap<>();
            for (JsonObject batch : batchesOf(call.store, Collections.singletonList(call.param("orgId")))) {
                JsonObject line = line(call.store, batch);
                JsonObject count = counts.get(text(batch, "materialInfoId"));
                if (count == null) {
                    count = new JsonObject();
                    count.add("materialId", batch.get("materialInfoId"));
                    count.addProperty("materialSpecifications", text(line, "name") + "(" + text(line, "specifications") + ")");
                    count.addProperty("numberCount", 0);
                    count.addProperty("restNumCount", 0);
                    counts.put(text(batch, "materialInfoId"), count);
                }
                count.addProperty("numberCount", count.get("numberCount").getAsInt() + batch.get("number").getAsInt());
                count.addProperty("restNumCount", count.get("restNumCount").getAsInt() + batch.get("restNum").getAsInt());
            }
            return data(new ArrayList<>(counts.values()));
        });
        server.on(8914, "/mterialCount/selectDetailByOutStoreIdApp.do", call -> {
            JsonObject q = call.json(null).getAsJsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject batch : page(newest(call.store.where("materialTests", "materialInfoId", q.get("materialInfoId").getAsString())), q)) {
                rows.add(line(call.store, batch));
            }
            return data(rows);
        });
    }

    /** Serves an uploaded or seeded (data/files) picture at /imp/<virticalPath><tempFileName>. */
    private static void serve(StandInServer server, JsonObject file) {
        String name = text(file, "tempFileName");
        server.serveFile("/" + text(file, "virticalPath") + name, name);
    }

    /** A batch as a product line: its own fields, its product's name and specifications, its receipt's. */
    private static JsonObject line(Store s, JsonObject batch) {
        JsonObject line = batch.deepCopy();
        copy(s.first("materialInfos", "id", text(batch, "materialInfoId")), line, "name", "specifications");
        copy(s.first("materialInStores", "id", text(batch, "inStoreId")), line, "orgId", "receiver", "receiveOrg", "inStoreFlowNo", "inStroreTime");
        return line;
    }

    private static JsonObject receipt(Store s, JsonObject receipt) {
        JsonObject row = receipt.deepCopy();
        JsonArray lines = new JsonArray();
        for (JsonObject batch : s.where("materialTests", "inStoreId", text(receipt, "id"))) {
            lines.add(line(s, batch));
        }
        row.add("materialList", lines);
        row.add("photoList", files(s, 0, receipt));
        return row;
    }

    private static JsonObject issue(Store s, JsonObject issue) {
        JsonObject row = issue.deepCopy();
        JsonObject useOrg = s.org(text(issue, "useOrg"));
        row.addProperty("useOrgName", useOrg == null ? "" : text(useOrg, "name"));
        JsonArray lines = new JsonArray();
        for (JsonObject part : s.where("materialOutStoreParts", "outStoreId", text(issue, "id"))) {
            JsonObject line = line(s, s.first("materialTests", "id", text(part, "materialId")));
            line.add("materialId", part.get("materialId"));
            line.add("outNumber", part.get("outNumber"));
            lines.add(line);
        }
        row.add("materialList", lines);
        return row;
    }

    /** The batches received by these labs. */
    private static List<JsonObject> batchesOf(Store s, List<String> labs) {
        List<JsonObject> batches = new ArrayList<>();
        for (JsonObject batch : s.rows("materialTests")) {
            JsonObject receipt = s.first("materialInStores", "id", text(batch, "inStoreId"));
            if (labs.contains(text(receipt, "orgId"))) {
                batches.add(batch);
            }
        }
        return batches;
    }

    private static JsonArray files(Store s, int type, JsonObject parent) {
        JsonArray found = new JsonArray();
        for (JsonObject file : s.where("uploadFiles", "parentId", text(parent, "id"))) {
            if (file.get("fileType").getAsInt() == type) {
                found.add(file);
            }
        }
        return found;
    }

    /** The project above org (or org itself); the top organisation when there is none. */
    private static JsonObject project(Store s, JsonObject org) {
        JsonObject top = org;
        for (JsonObject o = org; o != null; o = o.get("parentid").isJsonNull() ? null : s.org(text(o, "parentid"))) {
            if (o.get("orgtypeid").getAsInt() == PROJECT) {
                return o;
            }
            top = o;
        }
        return top;
    }

    /** The organisations of these types in org's project. */
    private static List<JsonObject> orgsOf(Store s, JsonObject org, Integer... types) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : s.subtree(project(s, org))) {
            if (Arrays.asList(types).contains(o.get("orgtypeid").getAsInt())) {
                found.add(o);
            }
        }
        return found;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return sorted;
    }

    /** Page `page` (from 1) of `pageSize` rows, as the query names them. */
    private static List<JsonObject> page(List<JsonObject> rows, JsonObject q) {
        return Store.page(rows, q.get("page").getAsInt(), q.get("pageSize").getAsInt());
    }

    private static JsonObject data(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return ok(array);
    }

    private static JsonObject withId(int id) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return ok(data);
    }
}
