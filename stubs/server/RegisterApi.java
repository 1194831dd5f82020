/*
 * Part of the stand-in backend (see StandInServer): the endpoints of worker registration, the
 * worker spot check and the beam-factory process records (activity/register, sampling, bridgetask).
 * Records (data/register.json): workTypes, entryRegisters (registered workers, joined with the
 * training's trainees) + entryAttachments; beams + beamProduces (process steps) + beamSituations
 * (final inspection) + beamMaterials. A worker's training history is his trainSigns with their
 * trainings; teams, organisations and users come from every data file (the organisation tree and
 * the teams of a line are served by TaskApi). Uploaded pictures are kept and served back under
 * /upload/ and /beamProduceImage/imageShow/.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StandInServer.ok;
import static server.StandInServer.success;
import static server.StandInServer.treeItem;
import static server.Store.text;

class RegisterApi {
    private static final String UPLOAD = "/upload/";
    private static final String BEAM_IMAGE = "/beamProduceImage/imageShow/";

    static void register(StandInServer server) {
        Store store = server.getStore();
        for (JsonObject worker : store.rows("entryRegisters")) {
            serve(server, UPLOAD, text(worker, "photoPath"));
        }
        for (JsonObject file : store.rows("entryAttachments")) {
            serve(server, UPLOAD, text(file, "filePath"));
        }
        for (JsonObject step : store.rows("beamProduces")) {
            for (JsonElement name : step.getAsJsonArray("fileNameList")) {
                serve(server, BEAM_IMAGE, name.getAsString());
            }
        }

        server.on(8914, "/workType/show.do", call -> call.store.array(call.store.rows("workTypes")));

        // 进场登记
        server.on(8914, "/entryRegister/getWorkUsersByTeamId.do", call -> {
            JsonArray reply = new JsonArray();
            for (JsonObject worker : call.store.where("entryRegisters", "teamId", call.param("teamId"))) {
                if (call.param("userName") == null || text(worker, "name").contains(call.param("userName"))) {
                    reply.add(view(call.store, worker));
                }
            }
            return reply;
        });
        // 下一个工号: 班组 id 加三位序号, 接着班组里最大的工号
        server.on(8914, "/entryRegister/selectEmpNumberByTeamIdForApp.do", call -> {
            int teamId = call.intParam("teamId");
            int next = teamId * 1000 + 1;
            for (JsonObject worker : call.store.where("entryRegisters", "teamId", teamId)) {
                if (text(worker, "jobNo").matches("\\d+")) {
                    next = Math.max(next, Integer.parseInt(text(worker, "jobNo")) + 1);
                }
            }
            return StandInServer.GSON.toJson(String.valueOf(next));
        });
        // 新增或修改 (data 带 id) 人员; file 为头像, files 为新附件
        server.on(8914, "/entryRegister/uploadEntryRegisters.do", call -> {
            JsonObject data = call.json("data").getAsJsonObject();
            JsonObject reply = new JsonObject();
            JsonObject worker = data.has("id") ? call.store.first("entryRegisters", "id", data.get("id").getAsInt()) : null;
            for (JsonObject other : call.store.where("entryRegisters", "idCardNo", text(data, "idCardNo"))) {
                if (other != worker) {
                    reply.addProperty("flag", false);
                    reply.addProperty("msg", "该身份证号已登记");
                    return reply;
                }
            }
            if (worker == null) {
                worker = call.store.insert("entryRegisters", "id", new JsonObject());
            }
            for (String field : new String[]{"name", "age", "sex", "sexStr", "jobType", "nativePlace", "enterTime", "idCardNo",
                    "workTypeId", "remark", "teamId", "jobNo", "type", "exitTime"}) {
                worker.add(field, data.has(field) ? data.get(field) : JsonNull.INSTANCE);
            }
            int id = worker.get("id").getAsInt();
            for (Call.Upload upload : call.uploads) {
                String name = server.keep(UPLOAD, "entry_" + id + "_", upload);
                if ("file".equals(upload.field)) {
                    worker.addProperty("photoPath", name);
                } else {
                    JsonObject file = new JsonObject();
                    file.addProperty("entryId", id);
                    file.addProperty("fileName", name);
                    file.addProperty("filePath", name);
                    file.addProperty("path", "/data/imp/upload/" + name);
                    call.store.insert("entryAttachments", "id", file);
                }
            }
            reply.addProperty("flag", true);
            reply.addProperty("msg", "保存成功");
            return reply;
        });
        server.on(8914, "/entryRegister/deleteAttachment.do", call -> {
            for (JsonObject file : call.store.where("entryAttachments", "entryId", call.param("entryId"))) {
                if (text(file, "fileName").equals(call.param("fileName"))) {
                    call.store.rows("entryAttachments").remove(file);
                    return "true";
                }
            }
            return "false";
        });
        // 人员照片批量上传: 文件名为身份证号, 对上已登记的人员就换成他的头像; 回复对不上的文件名
        server.on(8914, "/entryRegister/uploadFiles.do", call -> {
            JsonArray unknown = new JsonArray();
            for (Call.Upload upload : call.uploads) {
                String idCard = upload.fileName.replaceFirst("\\.jpg$", "");
                JsonObject worker = call.store.first("entryRegisters", "idCardNo", idCard);
                if (worker == null) {
                    unknown.add(upload.fileName);
                } else {
                    worker.addProperty("photoPath", server.keep(UPLOAD, "photo_" + text(worker, "id") + "_", upload));
                }
            }
            return ok(unknown);
        });
        // 扫码抽检: 人员及其培训记录; 没有这个人时回复空
        server.on(8914, "/entryRegister/selectById.do", call -> {
            JsonObject worker = call.param("id").matches("\\d+") ? call.store.first("entryRegisters", "id", call.intParam("id")) : null;
            if (worker == null) {
                return "";
            }
            JsonObject reply = view(call.store, worker);
            JsonArray history = new JsonArray();
            for (JsonObject sign : call.store.where("trainSigns", "workUserId", worker.get("id").getAsInt())) {
                JsonObject training = call.store.first("trainings", "id", text(sign, "trainId"));
                JsonObject item = new JsonObject();
                item.addProperty("topic", text(training, "topic"));
                item.addProperty("trainTime", text(training, "trainTime"));
                item.add("score", sign.get("score"));
                history.add(item);
            }
            reply.add("trainHistoryList", history);
            return reply;
        });

        // 梁厂工序
        server.on(8914, "/beamStanding/showBeamProducerForApp.do", call -> {
            JsonObject beam = call.store.first("beams", "id", call.param("id"));
            if (beam == null) {
                return "";
            }
            int id = beam.get("id").getAsInt();
            JsonObject reply = beam.deepCopy();
            reply.addProperty("projectName", text(call.store.org(text(beam, "orgId")), "name"));
            JsonArray steps = new JsonArray();
            for (JsonObject step : call.store.where("beamProduces", "beamId", id)) {
                JsonObject shown = step.deepCopy();
                shown.addProperty("checkPerson", text(call.store.user(text(step, "checkPersonId")), "userName"));
                steps.add(shown);
            }
            reply.add("beamProduceModels", steps);
            reply.add("beamSituationModel", call.store.first("beamSituations", "beamId", id));
            reply.add("materialList", call.store.array(call.store.where("beamMaterials", "beamId", id)));
            return reply;
        });
        // 工序负责人: 项目下的部门 (parentId 0), 其下的班组, 班组里的人 (type 1)
        server.on(8914, "/beamProduce/getBeamProduceLeaderByOrgId.do", call -> {
            JsonArray tree = new JsonArray();
            for (JsonObject dept : call.store.where("orgs", "parentid", call.param("orgId"))) {
                tree.add(treeItem(dept.get("orgid"), 0, 0, dept.get("name")));
                for (JsonObject team : call.store.where("orgs", "parentid", text(dept, "orgid"))) {
                    tree.add(treeItem(team.get("orgid"), dept.get("orgid").getAsInt(), 0, team.get("name")));
                    for (JsonObject user : call.store.where("users", "orgId", text(team, "orgid"))) {
                        tree.add(treeItem(user.get("userId"), team.get("orgid").getAsInt(), 1, user.get("userName")));
                    }
                }
            }
            return tree;
        });
        server.on(8914, "/beamProduce/insert.do", call -> {
            JsonObject data = call.json("data").getAsJsonObject();
            JsonObject step = new JsonObject();
            step.add("beamId", data.get("beamId"));
            step.add("workProducerName", data.get("workProducerName"));
            step.add("technologyPerson", data.get("technologyPerson"));
            step.add("completeTime", data.get("completeTimeStr"));
            step.add("checkPersonId", data.get("checkPersonId"));
            step.add("checkTime", data.get("checkTimeStr"));
            step = call.store.insert("beamProduces", "id", step);
            JsonArray names = new JsonArray();
            for (Call.Upload upload : call.uploads) {
                names.add(server.keep(BEAM_IMAGE, "beam_" + text(step, "id") + "_", upload));
            }
            step.add("fileNameList", names);
            return success(true, "提交成功");
        });
        server.on(8914, "/beamProduce/setSupervisorCheck.do", call -> {
            JsonObject step = call.store.first("beamProduces", "id", call.intParam("id"));
            if (step == null) {
                return "";
            }
            step.addProperty("supervisorTime", call.param("time"));
            step.addProperty("supervisorName", call.param("supervisorName"));
            return "true";
        });
        server.on(8914, "/beamSituation/insertFromApp.do", call -> {
            JsonObject check = call.json(null).getAsJsonObject();
            call.store.rows("beamSituations").removeAll(call.store.where("beamSituations", "beamId", text(check, "beamId")));
            call.store.insert("beamSituations", "id", check);
            return "true";
        });
    }

    /** A worker as the app reads him: his row with the names of his work type and team and his attachments. */
    private static JsonObject view(Store store, JsonObject worker) {
        JsonObject reply = worker.deepCopy();
        reply.addProperty("workTypeStr", text(store.first("workTypes", "id", text(worker, "workTypeId")), "name"));
        reply.addProperty("teamStr", text(store.first("teams", "id", text(worker, "teamId")), "teamName"));
        reply.add("fileList", store.array(store.where("entryAttachments", "entryId", worker.get("id").getAsInt())));
        return reply;
    }

    private static void serve(StandInServer server, String prefix, String name) {
        if (name.isEmpty()) {
            return;
        }
        server.serveFile(prefix + name, name);
    }
}
