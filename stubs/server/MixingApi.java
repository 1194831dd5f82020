/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the mixing station (拌合站).
 * Records (data/mixing.json): mixBusinesses (concrete applications, one process each), mixTasks
 * (the process's tasks), mixLabDetails (mix-proportion rows), mixMixings (machine assignments),
 * mixCarries (truck loads), mixMachines, tfInventory (the site tree), the choice lists
 * (concreteSpecies, concreteNos, concreteStrong, mixTemps, mixTempDetails) and the role users;
 * a site's path runs from its unit (parentId 0) down through parentId.
 *
 * A process runs through the nodes 1 申请 (the applicant), 2 配比 (mix_lab users claim it),
 * 3 分配 (mix_head users claim it) and 4 拌合运输 (one task per machine assignment, for its
 * operator); the technician ends each node-4 task once its loads are confirmed, and the process
 * ends with its last open task. A task is open while it has no endTime; an open task without an
 * assignee waits to be claimed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.StandInServer.success;
import static server.Store.isNull;
import static server.Store.now;
import static server.Store.num;
import static server.Store.str;

class MixingApi {
    private static final String[] NODES = {null, "混凝土申请", "试验室配比", "拌合分配", "拌合运输"};
    private static final String[] ROLES = {null, "mix_tech", "mix_lab", "mix_head", "mix_operator"};

    static void register(StandInServer server) {
        server.on(8914, "/tfInventory/selectDataForApp.do", call -> {
            Store s = call.store;
            int orgId = num(s.user(call.intParam("userId")), "orgId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject site : s.rows("tfInventory")) {
                if (s.under(num(site, "orgId"), orgId)) {
                    found.add(site);
                }
            }
            return s.array(found);
        });
        server.on(8914, "/mixBusiness/getConcreteSpecies.do", call -> call.store.array(call.store.rows("concreteSpecies")));
        server.on(8914, "/concreteNo/showAll.do", call -> call.store.array(call.store.rows("concreteNos")));
        server.on(8914, "/concreteStrong/getStrongInfo.do", call ->
                call.store.array(call.store.where("concreteStrong", "divisionOrgId", call.param("divisionOrgId"))));
        server.on(8914, "/mixTemp/getTempByOrgId.do", call -> call.store.array(call.store.where("mixTemps", "orgId", call.param("orgId"))));
        server.on(8914, "/mixLabDetTemp/getTempDetilforApp.do", call ->
                call.store.array(call.store.where("mixTempDetails", "tempId", call.param("tempId"))));

        // 申请单: 新增时流程开始, 申请人持有第一个节点
        server.on(8914, "/mixBusiness/insertApp.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject applicant = s.user(num(in, "userId"));
            if (applicant == null || !filled(in)) {
                return "false";
            }
            JsonObject b = new JsonObject();
            copyApplication(in, b);
            b.addProperty("orgId", num(in, "orgId"));
            b.addProperty("userId", num(applicant, "userId"));
            b.addProperty("applyPerson", str(applicant, "userName"));
            b.addProperty("applyTime", now());
            s.insert("mixBusinesses", "id", b);
            b.addProperty("processInstanceId", "P" + num(b, "id"));
            JsonObject task = newTask(s, b, 1, null);
            task.addProperty("assignee", num(applicant, "userId"));
            task.addProperty("claimTime", now());
            return "true";
        });
        // 修改申请单: 只在申请节点, 由持有人修改
        server.on(8914, "/mixBusiness/updateBusById.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject task = s.first("mixTasks", "id", str(in, "taskId"));
            if (task == null || !open(task) || num(task, "node") != 1 || num(task, "assignee") != num(in, "userId") || !filled(in)) {
                return "false";
            }
            copyApplication(in, business(s, task));
            return "true";
        });

        server.on(8914, "/mixBusiness/process.do", call -> {
            Store s = call.store;
            int userId = call.intParam("userId");
            int type = call.intParam("taskType");
            JsonArray reply = new JsonArray();
            List<JsonObject> businesses = new ArrayList<>(s.where("mixBusinesses", "orgId", call.param("orgId")));
            Collections.reverse(businesses);
            for (JsonObject b : businesses) {
                List<JsonObject> tasks = s.where("mixTasks", "processInstanceId", str(b, "processInstanceId"));
                List<JsonObject> mine = new ArrayList<>();
                List<JsonObject> open = new ArrayList<>();
                boolean tookPart = num(b, "userId") == userId;
                for (JsonObject task : tasks) {
                    tookPart |= num(task, "completedBy") == userId || num(task, "assignee") == userId;
                    if (open(task)) {
                        open.add(task);
                        if (holds(s, task, userId)) {
                            mine.add(task);
                        }
                    }
                }
                if (type == 0) {
                    for (JsonObject task : mine) {
                        reply.add(listRow(s, task, b));
                    }
                } else if (type == 1 && !open.isEmpty() && mine.isEmpty() && tookPart) {
                    reply.add(listRow(s, open.get(0), b));
                } else if (type == 2 && open.isEmpty() && tookPart) {
                    reply.add(listRow(s, tasks.get(tasks.size() - 1), b));
                }
            }
            return reply;
        });
        server.on(8914, "/mixBusiness/querydataByID.do", call -> {
            Store s = call.store;
            int userId = call.intParam("userId");
            JsonObject task = s.first("mixTasks", "id", call.param("taskId"));
            if (task == null) {
                List<JsonObject> tasks = s.where("mixTasks", "processInstanceId", call.param("processId"));
                task = tasks.get(tasks.size() - 1);
            }
            JsonObject b = business(s, task);
            JsonObject m = listRow(s, task, b);
            int mixingId = num(task, "mixingId");
            if ("1".equals(call.param("isOperator"))) {
                JsonObject own = null;
                for (JsonObject mixing : s.where("mixMixings", "businissId", num(b, "id"))) {
                    own = num(mixing, "userId") == userId ? mixing : own;
                }
                mixingId = own == null ? 0 : num(own, "id");
            }
            m.addProperty("mixingId", mixingId);
            JsonArray carries = new JsonArray();
            for (JsonObject mixing : s.where("mixMixings", "businissId", num(b, "id"))) {
                if (mixingId == 0 || mixingId == num(mixing, "id")) {
                    s.where("mixCarries", "mixingId", num(mixing, "id")).forEach(carries::add);
                }
            }
            m.add("mixCarryModels", carries);
            m.addProperty("claimTime", str(task, "claimTime"));
            m.addProperty("userNames", handlers(s, task));
            boolean open = open(task);
            boolean held = open && num(task, "assignee") == userId;
            JsonObject from = s.first("mixTasks", "id", num(task, "fromTaskId"));
            m.addProperty("canComplete", held);
            m.addProperty("canClaim", open && isNull(task, "assignee") && candidate(s, task, userId));
            m.addProperty("canUnclaim", held && num(task, "node") > 1);
            m.addProperty("canUndo", from != null && num(from, "completedBy") == userId && undoable(s, from));
            m.addProperty("canBack", held && (num(task, "node") == 2 || num(task, "node") == 3));
            m.addProperty("canDelete", held && num(task, "node") == 1);
            return m;
        });

        // 流程操作: 签收, 放弃, 撤销, 退回, 提交
        server.on(8914, "/mixBusiness/appClaimTask.do", call -> {
            JsonObject task = call.store.first("mixTasks", "id", call.param("taskId"));
            int userId = call.intParam("userId");
            if (!open(task) || !isNull(task, "assignee") || !candidate(call.store, task, userId)) {
                return result(null);
            }
            task.addProperty("assignee", userId);
            task.addProperty("claimTime", now());
            return result(task);
        });
        server.on(8914, "/mixBusiness/unClaimTask.do", call -> {
            JsonObject task = call.store.first("mixTasks", "id", call.param("taskId"));
            if (!open(task) || num(task, "assignee") != call.intParam("userId") || num(task, "node") == 1) {
                return result(null);
            }
            task.add("assignee", null);
            task.add("claimTime", null);
            return result(task);
        });
        server.on(8914, "/mixBusiness/undoTask.do", call -> {
            Store s = call.store;
            JsonObject task = s.first("mixTasks", "id", call.param("taskId"));
            JsonObject from = task == null ? null : s.first("mixTasks", "id", num(task, "fromTaskId"));
            if (from == null || num(from, "completedBy") != call.intParam("userId") || !undoable(s, from)) {
                return result(null);
            }
            s.rows("mixTasks").removeAll(s.where("mixTasks", "fromTaskId", num(from, "id")));
            return result(reopen(s, from));
        });
        server.on(8914, "/mixBusiness/turnbackTask.do", call -> {
            Store s = call.store;
            JsonObject task = s.first("mixTasks", "id", call.param("taskId"));
            int node = task == null ? 0 : num(task, "node");
            if (!open(task) || num(task, "assignee") != call.intParam("userId") || (node != 2 && node != 3)) {
                return result(null);
            }
            task.addProperty("endTime", now());
            return result(reopen(s, s.first("mixTasks", "id", num(task, "fromTaskId"))));
        });
        server.on(8914, "/mixBusiness/completeTask.do", call -> {
            Store s = call.store;
            JsonObject task = s.first("mixTasks", "id", call.param("taskId"));
            int node = task == null ? 0 : num(task, "node");
            if (!open(task) || num(task, "assignee") != call.intParam("userId") || node > 2
                    || (node == 2 && s.where("mixLabDetails", "businesssId", num(task, "businessId")).isEmpty())) {
                return result(null);
            }
            complete(task, call.intParam("userId"));
            return result(newTask(s, business(s, task), node + 1, task));
        });
        server.on(8914, "/mixBusiness/appCompleteAndSetAssignee.do", call -> {
            Store s = call.store;
            JsonObject task = s.first("mixTasks", "id", call.param("taskId"));
            int userId = call.intParam("userId");
            JsonObject b = task == null ? null : business(s, task);
            if (!open(task) || num(task, "node") != 3 || num(task, "assignee") != userId
                    || remaining(s, b, 0).signum() != 0) {
                return result(null);
            }
            List<String> operators = new ArrayList<>();
            JsonParser.parseString(call.param("CandidateUserList")).getAsJsonArray().forEach(id -> operators.add(id.getAsString()));
            complete(task, userId);
            b.addProperty("mixLeaderName", str(s.user(userId), "userName"));
            JsonObject first = null;
            for (JsonObject mixing : s.where("mixMixings", "businissId", num(b, "id"))) {
                if (operators.contains(str(mixing, "userId"))) {
                    JsonObject next = newTask(s, b, 4, task);
                    next.addProperty("candidate", num(mixing, "userId"));
                    next.addProperty("mixingId", num(mixing, "id"));
                    first = first == null ? next : first;
                }
            }
            return result(first);
        });

        // 试验室填写配比单
        server.on(8914, "/mixLabDetail/insertApp.do", call -> {
            Store s = call.store;
            JsonObject in = call.json("mixBusinessModel").getAsJsonObject();
            JsonObject task = s.first("mixTasks", "id", str(in, "taskId"));
            JsonObject lab = s.user(num(in, "userId"));
            JsonArray rows = in.has("detailModels") ? in.getAsJsonArray("detailModels") : new JsonArray();
            if (!open(task) || num(task, "node") != 2 || num(task, "assignee") != num(in, "userId") || rows.size() == 0) {
                return "false";
            }
            JsonObject b = business(s, task);
            s.rows("mixLabDetails").removeAll(s.where("mixLabDetails", "businesssId", num(b, "id")));
            for (JsonElement row : rows) {
                JsonObject detail = row.getAsJsonObject().deepCopy();
                detail.addProperty("businesssId", num(b, "id"));
                s.insert("mixLabDetails", "id", detail);
            }
            for (String field : new String[]{"labStrength", "labDisSlump", "labVolume", "managerName"}) {
                b.add(field, in.get(field));
            }
            b.addProperty("labName", str(s.org(num(lab, "orgId")), "name"));
            return "true";
        });

        // 队长分配拌合机与拌合员 (H2 与 H1 是同一服务)
        server.on(8914, "/mixMixing/appSelectMixMachineByOrgId.do", call -> call.store.array(call.store.where("mixMachines", "orgId", call.param("orgId"))));
        server.on(8914, "/mixMixing/appInsert.do", call -> saveMixing(call.store, call.json(null).getAsJsonObject(), null));
        server.on(8914, "/mixMixing/appUpdate.do", call -> {
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject mixing = call.store.first("mixMixings", "id", num(in, "id"));
            return mixing == null ? success(false, "该分配不存在") : saveMixing(call.store, in, mixing);
        });
        server.on(8914, "/mixMixing/appDelete.do", call -> {
            JsonObject mixing = call.store.first("mixMixings", "id", call.param("id"));
            if (mixing == null || !assigning(call.store, num(mixing, "businissId"))) {
                return success(false, "该分配不能删除");
            }
            call.store.rows("mixMixings").remove(mixing);
            return success(true, "删除成功");
        });

        // 拌合员: 开始拌料, 运料, 实拌数量
        server.on(8914, "/mixMixing/appStartCarry.do", call -> {
            JsonObject mixing = call.store.first("mixMixings", "id", num(call.json(null).getAsJsonObject(), "id"));
            if (mixing == null || str(mixing, "startTime") != null) {
                return success(false, "已开始拌料");
            }
            mixing.addProperty("startTime", now());
            return success(true, "开始拌料");
        });
        server.on(8914, "/mixCarry/appInsertCarry.do", call -> {
            Store s = call.store;
            JsonObject carry = call.json(null).getAsJsonObject();
            JsonObject mixing = s.first("mixMixings", "id", num(carry, "mixingId"));
            if (mixing == null || str(mixing, "startTime") == null) {
                return success(false, "请先开始拌料");
            }
            BigDecimal num = carry.get("carryNum").getAsBigDecimal();
            if (num.signum() <= 0 || num.compareTo(canAllot(s, mixing)) > 0) {
                return success(false, "运送方量不能大于可运方量");
            }
            carry.addProperty("startTime", now());
            carry.addProperty("techStatus", 0);
            s.insert("mixCarries", "id", carry);
            return success(true, "新增成功");
        });
        server.on(8914, "/mixCarry/appUpdate.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject carry = s.first("mixCarries", "id", num(in, "id"));
            BigDecimal num = in.get("carryNum").getAsBigDecimal();
            if (carry == null || num.signum() <= 0 || num.compareTo(canAllot(s, s.first("mixMixings", "id", num(carry, "mixingId")))
                    .add(carry.get("carryNum").getAsBigDecimal())) > 0) {
                return success(false, "运送方量不能大于可运方量");
            }
            for (String field : new String[]{"truckNo", "carryNum", "result"}) {
                carry.add(field, in.get(field));
            }
            return success(true, "修改成功");
        });
        server.on(8914, "/mixCarry/appDelete.do", call -> {
            JsonObject carry = call.store.first("mixCarries", "id", call.param("id"));
            if (carry == null) {
                return success(false, "该运料不存在");
            }
            call.store.rows("mixCarries").remove(carry);
            return success(true, "删除成功");
        });
        server.on(8914, "/mixMixing/appUpdateRealNum.do", call -> {
            JsonObject mixing = call.store.first("mixMixings", "id", call.param("mixMixingId"));
            if (mixing == null) {
                return success(false, "该分配不存在");
            }
            mixing.addProperty("realNum", new BigDecimal(call.param("realNum")));
            mixing.addProperty("pieceNum", call.intParam("pieceNum"));
            return success(true, "保存成功");
        });

        // 技术员: 确认运料, 结束拌合任务
        server.on(8914, "/mixCarry/appSelectByMixingId.do", call -> call.store.array(call.store.where("mixCarries", "mixingId", call.param("mixingId"))));
        server.on(8914, "/mixCarry/appTechnicianUpdate.do", call -> {
            JsonObject carry = call.store.first("mixCarries", "id", call.param("id"));
            if (carry == null || num(carry, "techStatus") != 0) {
                return success(false, "该运料已确认");
            }
            carry.addProperty("techStatus", 1);
            carry.addProperty("resultStatus", call.intParam("resultStatus"));
            carry.addProperty("realityNum", new BigDecimal(call.param("realityNum")));
            carry.addProperty("resultMessage", call.param("resultMessage"));
            carry.addProperty("endTime", now());
            return success(true, "确认成功");
        });
        server.on(8914, "/flowable/appCompleteTaskByUser.do", call -> {
            Store s = call.store;
            JsonObject task = null;
            for (JsonObject t : s.where("mixTasks", "mixingId", call.param("mixMixingId"))) {
                task = open(t) && str(t, "processInstanceId").equals(call.param("processId")) ? t : task;
            }
            if (task == null) {
                return success(false, "该任务已结束");
            }
            List<JsonObject> carries = s.where("mixCarries", "mixingId", num(task, "mixingId"));
            if (carries.isEmpty() || carries.stream().anyMatch(c -> num(c, "techStatus") == 0)) {
                return success(false, "还有未确认的运料");
            }
            complete(task, call.intParam("userId"));
            s.first("mixMixings", "id", num(task, "mixingId")).addProperty("techEndStatus", call.intParam("techEndStatus"));
            return success(true, "任务已结束");
        });
    }

    /** The application's own fields, as the app posts them. */
    private static void copyApplication(JsonObject in, JsonObject b) {
        for (String field : new String[]{"usePosition", "labUsePosition", "labUseDate", "applyType", "concreteNo",
                "applyNum", "unit", "remarks", "useType", "projectInventoryId"}) {
            b.add(field, in.get(field));
        }
    }

    private static boolean filled(JsonObject in) {
        return str(in, "usePosition") != null && str(in, "applyType") != null && str(in, "concreteNo") != null
                && in.has("applyNum") && in.get("applyNum").getAsBigDecimal().signum() > 0;
    }

    /** A list row: the task, its node and state, and its application. */
    private static JsonObject listRow(Store s, JsonObject task, JsonObject b) {
        JsonObject row = new JsonObject();
        row.addProperty("taskId", str(task, "id"));
        row.addProperty("processInstanceId", str(b, "processInstanceId"));
        row.addProperty("taskName", NODES[num(task, "node")]);
        row.addProperty("status", !open(task) ? "已完成" : isNull(task, "assignee") ? "待签收" : "处理中");
        row.add("mixBusinessModel", business(s, b, true));
        return row;
    }

    /**
     * An application as the app reads it (MixBusinessModel): with its org's project, its
     * proportion rows and its machine assignments when full, and the mixed totals.
     */
    static JsonObject business(Store s, JsonObject b, boolean full) {
        JsonObject m = b.deepCopy();
        JsonObject org = s.org(num(b, "orgId"));
        JsonObject project = org == null || isNull(org, "parentid") ? org : s.org(num(org, "parentid"));
        m.addProperty("orgName", str(project, "name"));
        List<JsonObject> site = path(s, num(b, "projectInventoryId"));
        m.addProperty("applyName", site.isEmpty() ? null : str(site.get(0), "name"));
        List<JsonObject> mixings = s.where("mixMixings", "businissId", num(b, "id"));
        totals(m, mixings);
        if (full) {
            m.add("detailModels", s.array(s.where("mixLabDetails", "businesssId", num(b, "id"))));
            JsonArray views = new JsonArray();
            mixings.forEach(mixing -> views.add(mixing(s, mixing)));
            m.add("mixMixingModels", views);
        }
        return m;
    }

    /** Puts the mixed quantity and batch count the assignments recorded (none before any did) into m. */
    static void totals(JsonObject m, List<JsonObject> mixings) {
        BigDecimal realNum = null;
        int pieceNum = 0;
        for (JsonObject mixing : mixings) {
            if (!isNull(mixing, "realNum")) {
                realNum = mixing.get("realNum").getAsBigDecimal().add(realNum == null ? BigDecimal.ZERO : realNum);
                pieceNum += num(mixing, "pieceNum");
            }
        }
        m.addProperty("realNum", realNum);
        m.addProperty("pieceNum", realNum == null ? null : pieceNum);
    }

    /** A machine assignment as the app reads it (MixMixingModel), with what its loads leave. */
    static JsonObject mixing(Store s, JsonObject mixing) {
        JsonObject m = mixing.deepCopy();
        m.add("machineModel", s.first("mixMachines", "id", num(mixing, "machineId")));
        JsonObject operator = new JsonObject();
        operator.add("name", s.user(num(mixing, "userId")).get("userName"));
        m.add("userModel", operator);
        m.addProperty("canAllot", canAllot(s, mixing));
        return m;
    }

    private static BigDecimal canAllot(Store s, JsonObject mixing) {
        BigDecimal left = mixing.get("assignNum").getAsBigDecimal();
        for (JsonObject carry : s.where("mixCarries", "mixingId", num(mixing, "id"))) {
            left = left.subtract(carry.get("carryNum").getAsBigDecimal());
        }
        return left;
    }

    /** What of the application is not yet assigned to machines, leaving out one assignment. */
    private static BigDecimal remaining(Store s, JsonObject b, int exceptMixingId) {
        BigDecimal left = b.get("applyNum").getAsBigDecimal();
        for (JsonObject mixing : s.where("mixMixings", "businissId", num(b, "id"))) {
            if (num(mixing, "id") != exceptMixingId) {
                left = left.subtract(mixing.get("assignNum").getAsBigDecimal());
            }
        }
        return left;
    }

    /** Whether the application's assignment node is open (machines can be assigned). */
    private static boolean assigning(Store s, int businessId) {
        for (JsonObject task : s.where("mixTasks", "businessId", businessId)) {
            if (open(task) && num(task, "node") == 3) {
                return true;
            }
        }
        return false;
    }

    private static Object saveMixing(Store s, JsonObject in, JsonObject mixing) {
        JsonObject b = s.first("mixBusinesses", "id", num(in, "businissId"));
        if (b == null || !assigning(s, num(b, "id")) || s.first("mixMachines", "id", num(in, "machineId")) == null) {
            return success(false, "当前不能分配任务");
        }
        BigDecimal num = in.get("assignNum").getAsBigDecimal();
        if (num.signum() <= 0 || num.compareTo(remaining(s, b, mixing == null ? 0 : num(mixing, "id"))) > 0) {
            return success(false, "分配数量不能大于剩余数量");
        }
        for (String field : new String[]{"businissId", "machineId", "userId", "assignNum", "createTime"}) {
            (mixing == null ? in : mixing).add(field, in.get(field));
        }
        if (mixing == null) {
            s.insert("mixMixings", "id", in);
        }
        return success(true, "分配成功");
    }

    private static JsonObject newTask(Store s, JsonObject b, int node, JsonObject from) {
        JsonObject task = new JsonObject();
        task.addProperty("processInstanceId", str(b, "processInstanceId"));
        task.addProperty("businessId", num(b, "id"));
        task.addProperty("node", node);
        task.add("assignee", null);
        task.addProperty("createTime", now());
        task.addProperty("fromTaskId", from == null ? null : num(from, "id"));
        return s.insert("mixTasks", "id", task);
    }

    /** A fresh task at the node of `done`, held again by whoever completed it. */
    private static JsonObject reopen(Store s, JsonObject done) {
        JsonObject task = newTask(s, business(s, done), num(done, "node"), null);
        task.add("fromTaskId", done.get("fromTaskId"));
        task.add("mixingId", done.get("mixingId"));
        task.addProperty("assignee", num(done, "completedBy"));
        task.addProperty("claimTime", now());
        return task;
    }

    /** A completed task can be undone while every task it led to is still open and unclaimed. */
    private static boolean undoable(Store s, JsonObject done) {
        List<JsonObject> next = s.where("mixTasks", "fromTaskId", num(done, "id"));
        return !next.isEmpty() && next.stream().allMatch(t -> open(t) && isNull(t, "assignee"));
    }

    private static void complete(JsonObject task, int userId) {
        task.addProperty("endTime", now());
        task.addProperty("completedBy", userId);
    }

    private static boolean holds(Store s, JsonObject task, int userId) {
        return num(task, "assignee") == userId || (isNull(task, "assignee") && candidate(s, task, userId));
    }

    private static boolean candidate(Store s, JsonObject task, int userId) {
        int node = num(task, "node");
        if (node == 4) {
            return num(task, "candidate") == userId;
        }
        JsonObject user = s.user(userId);
        return node > 1 && user != null && user.has(ROLES[node]) && user.get(ROLES[node]).getAsBoolean()
                && company(s, num(user, "orgId")) == company(s, num(business(s, task), "orgId"));
    }

    /** The company (top organisation) an org belongs to. */
    private static int company(Store s, int orgId) {
        return num(s.top(s.org(orgId)), "orgid");
    }

    /** Who handles the task: its assignee, or the users who may claim it. */
    private static String handlers(Store s, JsonObject task) {
        if (!isNull(task, "assignee")) {
            return str(s.user(num(task, "assignee")), "userName");
        }
        List<String> names = new ArrayList<>();
        for (JsonObject user : s.rows("users")) {
            if (candidate(s, task, num(user, "userId"))) {
                names.add(str(user, "userName"));
            }
        }
        return String.join(",", names);
    }

    private static JsonObject business(Store s, JsonObject task) {
        return s.first("mixBusinesses", "id", num(task, "businessId"));
    }

    /** {flag, model{taskId}}: the task to look at after a process step, none when refused. */
    private static JsonObject result(JsonObject task) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", task != null);
        JsonObject model = new JsonObject();
        model.addProperty("taskId", task == null ? null : str(task, "id"));
        reply.add("model", model);
        return reply;
    }

    /** A site's path in the site tree, from its unit down to it. */
    static List<JsonObject> path(Store s, int siteId) {
        List<JsonObject> path = new ArrayList<>();
        for (JsonObject site = s.first("tfInventory", "id", siteId); site != null;
             site = isNull(site, "parentId") ? null : s.first("tfInventory", "id", num(site, "parentId"))) {
            path.add(0, site);
        }
        return path;
    }

    private static boolean open(JsonObject task) {
        return task != null && isNull(task, "endTime");
    }
}
