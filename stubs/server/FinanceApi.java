/*
 * Part of the stand-in backend (see StandInServer): the endpoints of money plans, loans, labourer salaries.
 * Records (data/finance.json): moneyPlans + moneyPlanContents (audit rows), overnightMoneys +
 * overnightMoneyAudits, labourerSalaries + labourerSalaryDetails + labourerSalaryContents, and
 * financeRoles (a user's stage in the money-plan and salary flows; none means -1, viewer only).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.treeItem;
import static server.Store.now;

class FinanceApi {
    /** rollbackStatus of a money plan after the last stage (领导, 5) passed it. */
    private static final int PLAN_END = 6;
    /** flowPlace of a loan's last approver, who passes it without naming a next one. */
    private static final int LOAN_LAST_PLACE = 6;

    static void register(StandInServer server) {
        // 分部及其部门: the branches under the user's company (sent as tops, parentid null) and their children
        server.on(8914, "/org/selectOrgByOrgIdForAndroId.do", call -> {
            Store s = call.store;
            JsonObject org = s.top(s.org(call.intParam("orgId")));
            JsonArray reply = new JsonArray();
            if (org == null) {
                return reply;
            }
            for (JsonObject branch : s.where("orgs", "parentid", org.get("orgid").getAsInt())) {
                JsonObject top = branch.deepCopy();
                top.add("parentid", null);
                reply.add(top);
                for (JsonObject child : s.where("orgs", "parentid", branch.get("orgid").getAsInt())) {
                    reply.add(child);
                }
            }
            return reply;
        });

        // ---- 资金计划 ----
        server.on(8914, "/moneyPlan/appProcessStatus.do", call -> String.valueOf(role(call.store, call.intParam("userId"), "moneyPlan")));
        server.on(8914, "/moneyPlan/appSelectMoneyPlans.do", call -> {
            JsonObject q = call.json(null).getAsJsonObject();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject plan : call.store.where("moneyPlans", "orgId", q.get("orgId").getAsInt())) {
                if (plan.get("planMonth").getAsString().equals(q.get("planTimeMonth").getAsString())) {
                    found.add(plan);
                }
            }
            return call.store.array(found);
        });
        server.on(8914, "/moneyPlan/appSelectById.do", call -> call.store.first("moneyPlans", "id", call.intParam("id")));
        // 提交 (2) 送工程部; 通过 (0) 送下一环节, 领导通过后办结; 打回 (1) 退回分部
        server.on(8914, "/moneyPlanContent/appInsert.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject plan = s.first("moneyPlans", "id", in.get("moneyPlanId").getAsInt());
            int userId = in.get("auditPeopleId").getAsInt();
            int type = in.get("auditType").getAsInt();
            if (plan == null) {
                return "false";
            }
            int stage = plan.get("rollbackStatus").getAsInt();
            if (type == 2) {
                if (stage != 0) {
                    return "false";
                }
                plan.addProperty("rollbackStatus", 1);
                plan.addProperty("throughStatus", 1);
            } else {
                if (stage < 1 || stage >= PLAN_END || role(s, userId, "moneyPlan") != stage) {
                    return "false";
                }
                boolean pass = type == 0;
                plan.addProperty("rollbackStatus", pass ? stage + 1 : 0);
                plan.addProperty("throughStatus", pass ? (stage + 1 == PLAN_END ? 2 : 1) : 0);
            }
            JsonObject row = auditRow(s, userId, in);
            row.addProperty("moneyPlanId", plan.get("id").getAsInt());
            s.insert("moneyPlanContents", "id", row);
            return "true";
        });
        server.on(8914, "/moneyPlanContent/appSelectByMonPlanId.do", call -> call.store.array(call.store.where("moneyPlanContents", "moneyPlanId", call.intParam("moneyPlanId"))));
        for (JsonObject plan : server.getStore().rows("moneyPlans")) {
            for (JsonElement file : plan.getAsJsonArray("moneyPlanAttachmentModels")) {
                String path = file.getAsJsonObject().get("path").getAsString();
                server.serveFile("/" + path, path.substring(path.lastIndexOf('/') + 1));
            }
        }

        // ---- 借款审批表 ----
        server.on(8914, "/overnightMoney/appShow.do", call -> {
            JsonObject q = call.json(null).getAsJsonObject();
            JsonArray reply = new JsonArray();
            for (JsonObject loan : call.store.where("overnightMoneys", "orgId", q.get("orgId").getAsInt())) {
                if (loan.get("borrowMonth").getAsString().startsWith(q.get("borrowMonthStr").getAsString())) {
                    reply.add(withHandler(call.store, loan));
                }
            }
            return reply;
        });
        server.on(8914, "/overnightMoney/appSelectById.do", call -> {
            JsonObject loan = call.store.first("overnightMoneys", "id", call.intParam("id"));
            return loan == null ? "" : withHandler(call.store, loan);
        });
        // 本轮的签名和审批意见: from the latest submit on
        server.on(8914, "/overnightMoneyAudit/appSelectByOverId.do", call -> {
            List<JsonObject> rows = call.store.where("overnightMoneyAudits", "overnightMoneyId", call.intParam("overnightMoneyId"));
            int from = 0;
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).get("auditStatus").getAsInt() == 0) {
                    from = i;
                }
            }
            return call.store.array(rows.subList(from, rows.size()));
        });
        server.on(8914, "/overnightMoneyAudit/appShow.do", call -> call.store.array(call.store.where("overnightMoneyAudits", "overnightMoneyId", call.intParam("overnightMoneyId"))));
        // 审批人树: the org (id -orgid, type 0), its sub-orgs and their people (id userId, type 1)
        server.on(8914, "/org/selectOrgUserListOverMoneyApp.do", call -> {
            JsonArray tree = new JsonArray();
            JsonObject org = call.store.org(call.intParam("orgId"));
            if (org != null) {
                addOrg(call.store, org, null, tree);
            }
            return tree;
        });
        // 申请人修改后重新提交: 送所选审批人 (流程第 1 步)
        server.on(8914, "/overnightMoney/appUpdate.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject loan = s.first("overnightMoneys", "id", in.get("id").getAsInt());
            int userId = in.get("userId").getAsInt();
            int next = in.get("flowUserId").getAsInt();
            if (loan == null || loan.get("flowPlace").getAsInt() != 0 || loan.get("flowUserId").getAsInt() != userId
                    || s.user(next) == null) {
                return "false";
            }
            for (String field : new String[]{"applyMoney", "applyMoneyCase", "applyCause", "applyDirection", "issueMoneySum"}) {
                loan.add(field, in.get(field));
            }
            loan.addProperty("flowPlace", 1);
            loan.addProperty("flowUserId", next);
            loan.addProperty("status", 0);
            JsonObject row = new JsonObject();
            row.addProperty("overnightMoneyId", loan.get("id").getAsInt());
            row.addProperty("auditUserId", userId);
            row.add("signature", in.get("userName"));
            row.addProperty("signatureDate", now());
            row.addProperty("auditIdea", "");
            row.addProperty("auditStatus", 0);
            s.insert("overnightMoneyAudits", "id", row);
            return "true";
        });
        // 审批: 通过 (1) 送下一审批人, 最后一步通过后办结; 打回 (2) 退回申请人
        server.on(8914, "/overnightMoneyAudit/auditInsert.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject loan = s.first("overnightMoneys", "id", in.get("overnightMoneyId").getAsInt());
            int userId = in.get("auditUserId").getAsInt();
            int result = in.get("auditStatus").getAsInt();
            if (loan == null || loan.get("flowUserId").getAsInt() != userId || (result != 1 && result != 2)) {
                return "false";
            }
            int place = loan.get("flowPlace").getAsInt();
            if (result == 2) {
                loan.addProperty("flowPlace", 0);
                loan.addProperty("flowUserId", loan.get("saveUserId").getAsInt());
                loan.addProperty("status", 3);
            } else if (place >= LOAN_LAST_PLACE) {
                loan.addProperty("flowUserId", -1);
                loan.addProperty("status", 2);
                loan.add("approvedMoney", loan.get("applyMoney"));
            } else {
                int next = in.has("flowUserId") ? in.get("flowUserId").getAsInt() : 0;
                if (s.user(next) == null) {
                    return "false";
                }
                loan.addProperty("flowPlace", place + 1);
                loan.addProperty("flowUserId", next);
                loan.addProperty("status", 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("overnightMoneyId", loan.get("id").getAsInt());
            row.addProperty("auditUserId", userId);
            row.add("signature", in.get("signature"));
            row.addProperty("signatureDate", now());
            row.add("auditIdea", in.get("auditIdea"));
            row.addProperty("auditStatus", result);
            s.insert("overnightMoneyAudits", "id", row);
            return "true";
        });

        // ---- 农民工工资 ----
        server.on(8914, "/labourerSalary/appProcessStatus.do", call -> String.valueOf(role(call.store, call.intParam("userId"), "labourerSalary")));
        server.on(8914, "/labourerSalary/appSelectLabourerSalarys.do", call -> {
            JsonObject q = call.json(null).getAsJsonObject();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject report : call.store.where("labourerSalaries", "divisionId", q.get("divisionId").getAsInt())) {
                if (report.get("accountDate").getAsString().startsWith(q.get("accountDateStr").getAsString())) {
                    found.add(report);
                }
            }
            return call.store.array(found);
        });
        server.on(8914, "/labourerSalaryDetail/appLaSalaryDetails.do", call -> call.store.array(call.store.where("labourerSalaryDetails", "laSaId", call.intParam("laSaId"))));
        // 提交 (2) 待提交 -> 审核中; 审核人通过 (0) -> 通过, 打回 (1) -> 待提交
        server.on(8914, "/labourerSalaryContent/appInsert.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject report = s.first("labourerSalaries", "id", in.get("laSaId").getAsInt());
            int userId = in.get("auditPeopleId").getAsInt();
            int type = in.get("auditType").getAsInt();
            if (report == null) {
                return "false";
            }
            int status = report.get("auditStatus").getAsInt();
            if (type == 2 && status == 0 && role(s, userId, "labourerSalary") == 0) {
                report.addProperty("auditStatus", 1);
            } else if ((type == 0 || type == 1) && status == 1 && role(s, userId, "labourerSalary") == 1) {
                report.addProperty("auditStatus", type == 0 ? 2 : 0);
            } else {
                return "false";
            }
            JsonObject row = auditRow(s, userId, in);
            row.addProperty("laSaId", report.get("id").getAsInt());
            s.insert("labourerSalaryContents", "id", row);
            return "true";
        });
        server.on(8914, "/labourerSalaryContent/appLaSalaryAudit.do", call -> call.store.array(call.store.where("labourerSalaryContents", "laSaId", call.intParam("laSaId"))));
    }

    /** The user's stage in a flow, -1 when the user has none. */
    private static int role(Store s, int userId, String flow) {
        for (JsonObject r : s.where("financeRoles", "userId", userId)) {
            if (flow.equals(r.get("flow").getAsString())) {
                return r.get("role").getAsInt();
            }
        }
        return -1;
    }

    /** A history row of a money plan or salary report: who (and their unit), when, what. */
    private static JsonObject auditRow(Store s, int userId, JsonObject in) {
        JsonObject user = s.user(userId);
        JsonObject org = user == null ? null : s.org(user.get("orgId").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("auditPeopleId", userId);
        row.addProperty("auditPeopleName", user == null ? null : user.get("userName").getAsString());
        row.addProperty("unitName", org == null ? null : org.get("name").getAsString());
        row.addProperty("auditContent", in.has("auditContent") ? in.get("auditContent").getAsString() : "");
        row.addProperty("auditTime", now());
        row.addProperty("auditType", in.get("auditType").getAsInt());
        return row;
    }

    /** A loan as the app reads it, with its current handler's name under userModel. */
    private static JsonObject withHandler(Store s, JsonObject loan) {
        JsonObject reply = loan.deepCopy();
        JsonObject handler = s.user(loan.get("flowUserId").getAsInt());
        JsonObject userModel = new JsonObject();
        userModel.add("name", handler == null ? null : handler.get("userName"));
        reply.add("userModel", userModel);
        return reply;
    }

    private static void addOrg(Store s, JsonObject org, Integer parentId, JsonArray tree) {
        int orgId = org.get("orgid").getAsInt();
        tree.add(treeItem(-orgId, parentId, 0, org.get("name").getAsString()));
        for (JsonObject user : s.where("users", "orgId", orgId)) {
            tree.add(treeItem(user.get("userId").getAsInt(), -orgId, 1, user.get("userName").getAsString()));
        }
        for (JsonObject child : s.where("orgs", "parentid", orgId)) {
            addOrg(s, child, -orgId, tree);
        }
    }
}
