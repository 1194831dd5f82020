/*
 * Part of the stand-in backend (see StandInServer): the endpoints of announcements, document circulation, news, progress.
 * Records: data/docs.json (announcements, docSpread, docReads, news, dxfBridges, dxfInventory) and the
 * shared orgs and users; the PDF files are in data/files.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static server.StandInServer.treeItem;
import static server.Store.copy;
import static server.Store.ids;
import static server.Store.num;
import static server.Store.text;

class DocsApi {
    /** The fields naming the handlers of the document steps 1..5. */
    private static final String[] STEP_HANDLERS = {null, "firstHandleLeaderId", "secondHandleLeaderId",
            "udTakePersonId", "udTakeManId", "handlePersonId"};

    static void register(StandInServer server) {
        Store store = server.getStore();

        // 公告
        server.on(8914, "/announcement/getAnnouncementList.do", call -> {
            String orgId = call.param("orgId");
            String userId = call.param("userId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : call.store.rows("announcements")) {
                if (ids(row, "receiveUnits").contains(orgId) || text(row, "createUserId").equals(userId)) {
                    found.add(row);
                }
            }
            Collections.reverse(found);
            return call.store.array(found);
        });
        server.on(8914, "/org/getProjectByUserId.do", call -> projects(call.store, userOrg(call.store, call.param("userId"))));
        server.on(8914, "/org/selectOrgByUserIdForAPP.do", call ->
                call.store.array(call.store.subtree(call.store.top(userOrg(call.store, call.param("userId"))))));
        server.on(8914, "/announcement/insertFromApp.do", call -> {
            JsonObject row = call.json(null).getAsJsonObject();
            if (text(row, "title").isEmpty() || ids(row, "receiveUnits").isEmpty()) {
                return "false";
            }
            row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            row.add("pdfList", new JsonArray());
            call.store.insert("announcements", "id", row);
            return "true";
        });
        for (JsonObject row : store.rows("announcements")) {
            for (JsonElement pdf : row.getAsJsonArray("pdfList")) {
                String name = pdf.getAsJsonObject().get("pdfPath").getAsString();
                server.serveFile("/announcement/pdfFile/" + name, name);
            }
        }

        // 公文传阅
        server.on(8914, "/org/selectTenderOrgByOrgIdForAndroid.do", call -> projects(call.store, call.store.org(call.param("orgId"))));
        server.on(8914, "/docSpread/show.do", call -> {
            String userId = call.param("userId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject doc : call.store.where("docSpread", "parentId", call.param("parentId"))) {
                JsonObject reply = doc.deepCopy();
                int step = doc.get("currStep").getAsInt();
                reply.addProperty("loginStep", loginStep(doc, userId));
                reply.addProperty("currHandle", step <= 5 ? names(call.store, ids(doc, STEP_HANDLERS[step])) : "办结");
                reply.addProperty("spreadType", ids(doc, "spreadPersonIds").contains(userId));
                boolean read = false;
                for (JsonObject mark : call.store.where("docReads", "docId", text(doc, "id"))) {
                    read |= text(mark, "userId").equals(userId);
                }
                reply.addProperty("hasChecked", read);
                found.add(reply);
            }
            Collections.reverse(found);
            return call.store.array(found);
        });
        server.on(8914, "/org/selectOrgUserListByOrgIdForAPP.do", call -> {
            JsonArray tree = new JsonArray();
            List<String> orgIds = new ArrayList<>();
            for (JsonObject org : call.store.subtree(call.store.org(call.param("orgId")))) {
                orgIds.add(text(org, "orgid"));
                tree.add(treeItem(org.get("orgid"), org.get("parentid"), 0, org.get("name")));
            }
            for (JsonObject user : call.store.rows("users")) {
                if (orgIds.contains(text(user, "orgId"))) {
                    tree.add(treeItem(user.get("userId"), user.get("orgId"), 1, user.get("userName")));
                }
            }
            return tree;
        });
        server.on(8914, "/docSpread/updateForApp.do", call -> {
            JsonObject sent = call.json("requestString").getAsJsonObject();
            JsonObject doc = call.store.first("docSpread", "id", text(sent, "id"));
            int step = doc == null ? 0 : loginStep(doc, call.param("loginUserId"));
            if (step == 0 || step != doc.get("currStep").getAsInt()) {
                return "false";
            }
            int next = step + 1;
            switch (step) {
                case 1:
                    copy(sent, doc, "instructions", "secondHandleLeaderId", "spreadPersonIds");
                    break;
                case 2:
                    copy(sent, doc, "spread", "spreadPersonIds", "isSimpleFlow");
                    if (sent.get("isSimpleFlow").getAsBoolean()) {
                        copy(sent, doc, "handlePersonId");
                        next = 5;
                    } else {
                        copy(sent, doc, "udTakePersonId");
                    }
                    break;
                case 3:
                    copy(sent, doc, "udTakeManId", "deptSuggest");
                    break;
                case 4:
                    copy(sent, doc, "deptManSuggest", "handlePersonId");
                    break;
                default:
                    copy(sent, doc, "result");
                    break;
            }
            doc.addProperty("currStep", next);
            return "true";
        });
        server.on(8914, "/docUser/fileCheck.do", call -> {
            JsonObject doc = call.store.first("docSpread", "id", call.param("docId"));
            if (doc == null) {
                return "false";
            }
            boolean read = false;
            for (JsonObject mark : call.store.where("docReads", "docId", call.param("docId"))) {
                read |= text(mark, "userId").equals(call.param("userId"));
            }
            if (!read) {
                JsonObject mark = new JsonObject();
                mark.addProperty("docId", call.intParam("docId"));
                mark.addProperty("userId", call.intParam("userId"));
                call.store.rows("docReads").add(mark);
            }
            return "true";
        });
        for (JsonObject doc : store.rows("docSpread")) {
            String name = doc.get("fileName").getAsString();
            server.serveFile("/documentSpread/" + name, name);
        }

        // 新闻
        server.on(8914, "/news/showTitleByPage.do", call -> {
            List<JsonObject> found = call.store.where("news", "newsType", call.param("newsType"));
            found.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
            return call.store.array(found);
        });
        server.on(8914, "/news/article.do", call -> {
            JsonObject news = call.store.first("news", "id", call.param("id"));
            String html = "<html><head><meta charset=\"utf-8\"><title>" + text(news, "title") + "</title></head><body><h2>"
                    + text(news, "title") + "</h2><p>" + text(news, "createTime") + "</p><p>" + text(news, "body") + "</p></body></html>";
            return new Call.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });

        // 形象进度
        server.on(8914, "/org/getDxfOrgForApp.do", call -> {
            JsonObject own = call.store.org(call.param("orgId"));
            List<JsonObject> tops = new ArrayList<>();
            if ("9".equals(call.param("orgTypeid"))) {
                // 部门用户: 只看本部门所在的项目
                for (JsonObject o = own; o != null; o = parent(call.store, o)) {
                    if (o.get("orgtypeid").getAsInt() == 4) {
                        tops.add(o);
                    }
                }
            } else {
                for (JsonElement p : projects(call.store, own)) {
                    tops.add(p.getAsJsonObject());
                }
            }
            JsonArray reply = new JsonArray();
            for (JsonObject project : tops) {
                reply.add(deptItem(project.get("orgid"), 0, project.get("name")));
                for (JsonObject dept : call.store.where("orgs", "parentid", text(project, "orgid"))) {
                    reply.add(deptItem(dept.get("orgid"), dept.get("parentid").getAsInt(), dept.get("name")));
                    for (JsonObject bridge : call.store.where("dxfBridges", "orgId", text(dept, "orgid"))) {
                        reply.add(deptItem(bridge.get("orderNo"), bridge.get("orgId").getAsInt(), bridge.get("name")));
                    }
                }
            }
            return reply;
        });
        server.on(8914, "/dxfInventory/selectTree.do", call -> {
            JsonArray reply = new JsonArray();
            for (JsonObject row : call.store.where("dxfInventory", "orderNo", call.param("orderNo"))) {
                if (!text(row, "orgId").equals(call.param("orgId"))) {
                    continue;
                }
                int done = 0;
                int todo = 0;
                for (String kind : new String[]{"pier", "station", "cross"}) {
                    done += num(row, kind + "Finished");
                    todo += num(row, kind + "Unfinished");
                }
                JsonObject item = row.deepCopy();
                item.addProperty("finishedPer", done + todo == 0 ? 0 : (double) done / (done + todo));
                item.addProperty("unfinishedPer", done + todo == 0 ? 0 : (double) todo / (done + todo));
                reply.add(item);
            }
            return reply;
        });

        // 技术交底的人员选择 (quality.ChoiceProjectActivity): 本公司的机构树; orgFlag (质量/安全各列表) 这里不区分
        server.on(8914, "/safetyCheck/selectOrgByParentId.do", call ->
                call.store.array(call.store.subtree(call.store.top(call.store.org(call.param("orgId"))))));
    }

    private static JsonObject userOrg(Store store, String userId) {
        JsonObject user = store.user(userId);
        return user == null ? null : store.org(text(user, "orgId"));
    }

    private static JsonObject parent(Store store, JsonObject org) {
        return org.get("parentid").isJsonNull() ? null : store.org(text(org, "parentid"));
    }

    /** The projects (orgtypeid 4) of the company that org belongs to. */
    private static JsonArray projects(Store store, JsonObject org) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : store.subtree(store.top(org))) {
            if (o.get("orgtypeid").getAsInt() == 4) {
                found.add(o);
            }
        }
        return store.array(found);
    }

    /** The step (1..5) at which the user handles the document: the current one if it is theirs, else their last; 0 for none. */
    private static int loginStep(JsonObject doc, String userId) {
        int current = doc.get("currStep").getAsInt();
        if (current <= 5 && ids(doc, STEP_HANDLERS[current]).contains(userId)) {
            return current;
        }
        int step = 0;
        for (int s = 1; s <= 5; s++) {
            if (ids(doc, STEP_HANDLERS[s]).contains(userId)) {
                step = s;
            }
        }
        return step;
    }

    private static String names(Store store, List<String> userIds) {
        StringBuilder names = new StringBuilder();
        for (String id : userIds) {
            JsonObject user = store.user(id);
            if (user != null) {
                names.append(names.length() > 0 ? " " : "").append(text(user, "userName"));
            }
        }
        return names.toString();
    }

    private static JsonObject deptItem(JsonElement id, int parentId, JsonElement name) {
        JsonObject item = new JsonObject();
        item.add("id", id);
        item.addProperty("parentId", parentId);
        item.add("name", name);
        return item;
    }
}
