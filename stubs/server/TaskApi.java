/*
 * Part of the stand-in backend (see StandInServer): the endpoints of task assignment (任务下发).
 * Records (data/task.json): tasks (orgId is the construction line, receiveTeamId the team that
 * carries it out), taskWorkLogs, teams (the teams of each line), tfInventory (the site tree of a
 * department: unit, division, site by parentId, 0 at the top) and the lines as orgs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class TaskApi {
    static void register(StandInServer server) {
        // 机构, 部门, 线路: the projects of the user's company (sent as tops, parentid null) and every org under them
        server.on(8914, "/org/selectOrgByOrgIdForAndroid.do", call -> {
            Store s = call.store;
            JsonObject company = s.top(s.org(call.intParam("orgId")));
            JsonArray reply = new JsonArray();
            if (company == null) {
                return reply;
            }
            for (JsonObject project : s.where("orgs", "parentid", company.get("orgid").getAsInt())) {
                List<JsonObject> tree = s.subtree(project);
                JsonObject top = project.deepCopy();
                top.add("parentid", null);
                tree.set(0, top);
                tree.forEach(reply::add);
            }
            return reply;
        });
        server.on(8914, "/constructionTeam/getTeam.do", call -> call.store.array(call.store.where("teams", "orgId", call.intParam("orgId"))));
        server.on(8914, "/tfInventory/selectInventoryTreeByOrgId.do", call ->
                call.store.array(call.store.where("tfInventory", "orgId", call.intParam("orgId"))));

        // 有下发权限的看线路上的全部任务, 其他人看本班组负责的
        server.on(8914, "/taskAssignment/getTaskAssignmentList.do", call -> {
            Store s = call.store;
            JsonObject user = s.user(call.intParam("userId"));
            boolean issuer = false;
            for (JsonObject right : s.where("rights", "userId", call.intParam("userId"))) {
                issuer |= right.get("right").getAsString().equals("taskAssignment_insert");
            }
            JsonArray reply = new JsonArray();
            for (JsonObject task : s.where("tasks", "orgId", call.intParam("sgdId"))) {
                if (issuer || user != null && user.has("teamId") && task.get("receiveTeamId").equals(user.get("teamId"))) {
                    reply.add(shown(s, task));
                }
            }
            return reply;
        });
        server.on(8914, "/taskAssignment/addTaskFromAndroid.do", call -> {
            JsonObject task = call.json("jsonData").getAsJsonObject();
            if (call.store.first("teams", "id", task.get("receiveTeamId").getAsInt()) == null) {
                return "false";
            }
            task.remove("id");
            task.addProperty("isSend", 0);
            task.addProperty("isComplete", 0);
            call.store.insert("tasks", "id", task);
            return "true";
        });
        server.on(8914, "/taskAssignment/appTaskSendPush.do", call -> {
            JsonObject task = call.store.first("tasks", "id", call.intParam("taskId"));
            if (task == null) {
                return "false";
            }
            task.addProperty("isSend", 1);
            return "true";
        });
        // 回复更新的条数
        server.on(8914, "/taskAssignment/updateComplete.do", call -> {
            JsonObject task = call.store.first("tasks", "id", call.intParam("taskId"));
            if (task == null) {
                return "0";
            }
            task.addProperty("isComplete", call.intParam("isComplete"));
            return "1";
        });

        server.on(8914, "/taskWorkLog/getWorkLogByTaskId.do", call -> call.store.array(call.store.where("taskWorkLogs", "taskId", call.intParam("taskId"))));
        server.on(8914, "/taskWorkLog/addTaskWorkLog.do", call -> {
            if (call.store.first("tasks", "id", call.intParam("taskId")) == null) {
                return "false";
            }
            JsonObject log = new JsonObject();
            log.addProperty("taskId", call.intParam("taskId"));
            log.addProperty("logTime", call.param("logTime"));
            log.addProperty("content", call.param("content"));
            call.store.insert("taskWorkLogs", "id", log);
            return "true";
        });
    }

    /** A task as the lists show it: with its site (单位->分部->部位), team and issuer by name. */
    private static JsonObject shown(Store s, JsonObject task) {
        JsonObject reply = task.deepCopy();
        List<String> site = new ArrayList<>();
        for (String level : new String[]{"unitId", "divisionId", "siteId"}) {
            JsonObject node = s.first("tfInventory", "id", task.get(level).getAsInt());
            site.add(node == null ? "" : node.get("name").getAsString());
        }
        reply.addProperty("site", String.join("->", site));
        JsonObject team = s.first("teams", "id", task.get("receiveTeamId").getAsInt());
        reply.add("receiveTeamName", team == null ? null : team.get("teamName"));
        JsonObject creator = s.user(task.get("createUserId").getAsInt());
        reply.add("createUserName", creator == null ? null : creator.get("userName"));
        return reply;
    }
}
