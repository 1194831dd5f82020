/*
 * Part of the stand-in backend (see StandInServer): the endpoints of training (培训管理).
 * Records (data/train.json): trainings (orgId the unit, status 0 not started, 1 under way, 2 done,
 * attachmentList the files kept under their fileName and served at trainingManagement/fileShow/),
 * trainSigns (a trainee signed in to a training, with the score once entered) and the trainees,
 * registered workers in entryRegisters, whose QR codes read "WorkUserId:<id>".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class TrainApi {
    private static final String FILES = "/trainingManagement/fileShow/";

    static void register(StandInServer server) {
        for (JsonObject training : server.getStore().rows("trainings")) {
            for (JsonElement file : training.getAsJsonArray("attachmentList")) {
                String name = file.getAsJsonObject().get("fileName").getAsString();
                server.serveFile(FILES + name, name);
            }
        }
        // 未完 (status 1) 为未开始和进行中的, 完成 (2) 为已完成的
        server.on(8914, "/trainingManagement/getTrainListByStatus.do", call -> {
            JsonArray reply = new JsonArray();
            for (JsonObject training : call.store.where("trainings", "orgId", call.intParam("orgId"))) {
                if ((training.get("status").getAsInt() == 2) == (call.intParam("status") == 2)) {
                    reply.add(shown(call.store, training));
                }
            }
            return reply;
        });
        server.on(8914, "/trainingManagement/getTrainByTrainId.do", call -> shown(call.store, training(call)));
        // 有 id 的为修改 (仅未开始的), 否则新增
        server.on(8914, "/trainingManagement/insertTrainByApp.do", call -> {
            JsonObject data = call.json("data").getAsJsonObject();
            if (!data.has("id")) {
                data.addProperty("status", 0);
                data.add("attachmentList", new JsonArray());
                call.store.insert("trainings", "id", data);
                return "true";
            }
            JsonObject training = call.store.first("trainings", "id", data.get("id").getAsInt());
            if (training == null || training.get("status").getAsInt() != 0) {
                return "false";
            }
            for (String field : new String[]{"topic", "location", "trainUserId", "acceptUnitId", "trainTime", "remark"}) {
                training.add(field, data.get(field));
            }
            return "true";
        });
        server.on(8914, "/trainingManagement/deleteTrainByApp.do", call ->
                String.valueOf(call.store.rows("trainings").remove(training(call))));
        // 只能进入下一状态: 未开始 -> 进行中 -> 已完成
        server.on(8914, "/trainingManagement/updateTrainStatus.do", call -> {
            JsonObject training = training(call);
            if (training == null || training.get("status").getAsInt() + 1 != call.intParam("status")) {
                return "false";
            }
            training.addProperty("status", call.intParam("status"));
            return "true";
        });
        server.on(8914, "/trainingManagement/attachmentUpload.do", call -> {
            JsonObject training = training(call);
            Map<String, Object> reply = new HashMap<>();
            reply.put("success", training != null && !call.uploads.isEmpty());
            if (training != null && !call.uploads.isEmpty()) {
                String name = server.keep(FILES, "train-" + training.get("id").getAsString() + "-", call.uploads.get(0));
                JsonObject attachment = new JsonObject();
                attachment.addProperty("fileName", name);
                training.getAsJsonArray("attachmentList").add(attachment);
                reply.put("fileName", name);
            }
            return reply;
        });
        server.on(8914, "/trainingManagement/deleteAttachment.do", call -> {
            JsonObject training = training(call);
            JsonArray files = training == null ? new JsonArray() : training.getAsJsonArray("attachmentList");
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getAsJsonObject().get("fileName").getAsString().equals(call.param("fileName"))) {
                    files.remove(i);
                    return "true";
                }
            }
            return "false";
        });

        server.on(8914, "/trainTestResult/getTrainSignList.do", call -> call.store.array(call.store.where("trainSigns", "trainId", call.intParam("trainId"))));
        // 扫码签到: 培训须在进行中, 人员须已登记, 不能重复签到
        server.on(8914, "/trainTestResult/signInByApp.do", call -> {
            JsonObject training = training(call);
            JsonObject worker = call.store.first("entryRegisters", "id", call.param("workUserId").trim());
            Map<String, Object> reply = new HashMap<>();
            reply.put("flag", false);
            if (training == null || training.get("status").getAsInt() != 1) {
                reply.put("msg", "培训不在进行中，不能签到");
            } else if (worker == null) {
                reply.put("msg", "未找到该人员");
            } else {
                for (JsonObject sign : call.store.where("trainSigns", "trainId", call.intParam("trainId"))) {
                    if (sign.get("workUserId").equals(worker.get("id"))) {
                        reply.put("msg", worker.get("name").getAsString() + "已签到");
                        return reply;
                    }
                }
                JsonObject sign = new JsonObject();
                sign.addProperty("trainId", call.intParam("trainId"));
                sign.add("workUserId", worker.get("id"));
                sign.add("workUserName", worker.get("name"));
                sign.add("score", null);
                call.store.insert("trainSigns", "id", sign);
                reply.put("flag", true);
                reply.put("msg", "签到成功");
            }
            return reply;
        });
        server.on(8914, "/trainTestResult/inputScoreByApp.do", call -> {
            JsonObject sign = call.store.first("trainSigns", "id", call.intParam("testId"));
            if (sign == null || !call.param("score").matches("\\d+")) {
                return "false";
            }
            sign.addProperty("score", Integer.parseInt(call.param("score")));
            return "true";
        });
    }

    private static JsonObject training(Call call) {
        return call.store.first("trainings", "id", call.intParam("trainId"));
    }

    /** A training with its creator's name. */
    private static JsonObject shown(Store s, JsonObject training) {
        JsonObject reply = training.deepCopy();
        JsonObject creator = s.user(training.get("createUserId").getAsInt());
        reply.add("createUserName", creator == null ? null : creator.get("userName"));
        return reply;
    }
}
