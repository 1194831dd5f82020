/*
 * Part of the stand-in backend (see StandInServer): the endpoints of attendance and leave.
 * Records (data/attendance.json): atteStaff (a user's attendance number, job, job type, phone,
 * entry and leaving dates), atteJobTypes, atteAreas (a project's clock-in circle), atteRecords
 * (clock-ins by login name), leaveApprovers (an org's approvers by level) and askLeaves (a leave
 * request with its approver chain, the current step in it and its trace).
 *
 * A day of a staff member is "" (not yet entered, weekend or future), "-" (after leaving), "√" or
 * "F" (clocked in, inside / outside the area), "!" (on approved leave) or "×" (absent).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.ok;
import static server.StandInServer.success;
import static server.Store.text;

class AttendanceApi {
    /**
     * Both stored atteTime values and incoming ones use this pattern, so comparing the strings
     * orders times correctly and their first ten characters are the ISO day.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The text of flowTaskStatus -1 to 5 (at status + 1), as module.attendance.FlowStatus names them. */
    private static final String[] STATUS = {"未发起", "撤回", "待审批", "审批中", "驳回", "审批拒绝", "审批通过"};

    /**
     * Each handler returns either ok(data) or success(false, message), except
     * selectUserTypesByOrgId, which returns the bare array.
     */
    static void register(StandInServer server) {
        // ---- 打卡 ----
        server.on(8914, "/AppAtteInfo/selectCurrentUserAtteRecord.do", call -> {
            // The user is looked up by login name, and atteRecords are keyed by login name too,
            // not by numeric user id.
            if (call.store.first("users", "loginName", call.param("userId")) == null) {
                return success(false, "用户不存在");
            }
            LocalDate day = LocalDateTime.parse(call.param("atteTime"), TIME).toLocalDate();
            List<JsonObject> records = records(call.store, call.param("userId"), day);
            // Newest first. Sorting the strings is enough because the fixed-width time format
            // sorts the same way as time does.
            records.sort(Comparator.comparing((JsonObject r) -> r.get("atteTime").getAsString()).reversed());
            JsonObject result = new JsonObject();
            // timeStatus is 0 only while the asked day is today and fewer than two clock-ins
            // exist, so the app may still clock in. Any past day, or a day already holding two
            // records, gives 1.
            result.addProperty("timeStatus", day.equals(LocalDate.now()) && records.size() < 2 ? 0 : 1);
            result.add("atteLog", call.store.array(records));
            return ok(result);
        });
        server.on(8914, "/AppAtteInfo/workAtteByAtteInfo.do", call -> {
            JsonObject in = call.json(null).getAsJsonObject();
            JsonObject user = call.store.first("users", "loginName", text(in, "userId"));
            if (user == null) {
                return success(false, "用户不存在");
            }
            String time = in.get("atteTime").getAsString();
            // The number of records already on the day decides everything below: 0 makes this the
            // 上班 clock-in, 1 makes it 下班, and 2 or more is refused.
            int count = records(call.store, text(in, "userId"), LocalDateTime.parse(time, TIME).toLocalDate()).size();
            if (count >= 2) {
                return success(false, "今日打卡已完成");
            }
            JsonObject record = new JsonObject();
            record.addProperty("loginName", text(in, "userId"));
            record.addProperty("atteTime", time);
            record.addProperty("atteType", count == 0 ? "上班" : "下班");
            record.addProperty("address", text(in, "province") + text(in, "city") + text(in, "district") + text(in, "street"));
            record.addProperty("latitude", text(in, "latitude"));
            record.addProperty("longitude", text(in, "longitude"));
            record.addProperty("adCode", text(in, "adCode"));
            // inArea is judged from the user's org upward, against the first clock-in circle
            // found, and the result is stored with the record so later day statuses need no
            // recomputation.
            record.addProperty("inArea", inArea(call.store, user.get("orgId").getAsInt(), text(in, "latitude"), text(in, "longitude")));
            JsonArray data = new JsonArray();
            data.add(call.store.insert("atteRecords", "id", record));
            return ok(data);
        });

        // ---- 请假 ----
        server.on(8914, "/askLeave/waitForCurrentUserTask.do", call -> {
            int count = 0;
            for (JsonObject leave : call.store.rows("askLeaves")) {
                // approver gives the approver at the current step, so this counts only the
                // requests waiting on this user now, not ones they already handled.
                if (approver(leave) == call.intParam("userId")) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return ok(data);
        });
        server.on(8914, "/askLeave/getAskLeaveOrg.do", call -> {
            int userId = call.intParam("userId");
            Map<String, JsonArray> byOrg = new LinkedHashMap<>();
            for (JsonObject leave : call.store.rows("askLeaves")) {
                boolean mine = leave.get("createUserId").getAsInt() == userId;
                // && binds tighter than ||, so the applicant sees their own requests even as
                // unsent drafts, while an approver sees a request only once it has been sent and
                // only if they are anywhere in its chain.
                if ((mine || send(leave) && approvers(leave).contains(userId)) && overlaps(leave, call.param("startTime"), call.param("endTime"))) {
                    JsonObject view = view(call.store, leave, userId);
                    // Groups keep the order in which each org name first appears, because the map
                    // is a LinkedHashMap.
                    byOrg.computeIfAbsent(view.get("orgName").getAsString(), k -> new JsonArray()).add(view);
                }
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> org : byOrg.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("orgName", org.getKey());
                group.add("aSKModels", org.getValue());
                data.add(group);
            }
            return ok(data);
        });
        server.on(8914, "/askLeave/relatedToApproval.do", call -> {
            int userId = call.intParam("userId");
            JsonArray data = new JsonArray();
            for (JsonObject leave : call.store.rows("askLeaves")) {
                if (send(leave) && approvers(leave).contains(userId) && overlaps(leave, call.param("startTime"), call.param("endTime"))) {
                    data.add(view(call.store, leave, userId));
                }
            }
            return ok(data);
        });
        server.on(8914, "/askLeave/getUserAskLeave.do", call -> {
            String day = call.param("time");
            JsonArray data = new JsonArray();
            for (JsonObject leave : call.store.where("askLeaves", "createUserId", call.intParam("userId"))) {
                if (send(leave) && overlaps(leave, day, day)) {
                    // The viewer id is -1 here, so deal compares -1 with the current approver
                    // rather than with a real user.
                    data.add(view(call.store, leave, -1));
                }
            }
            return ok(data);
        });
        server.on(8914, "/askLeave/getBusinessDetail.do", call -> {
            JsonObject leave = call.store.first("askLeaves", "businessId", call.intParam("businessId"));
            return leave == null ? success(false, "请假单不存在") : ok(view(call.store, leave, call.intParam("userId")));
        });
        // 同一时间段内已有待审批、审批中或已通过的请假 (askId 本身除外) 时不宜再请假
        server.on(8914, "/askLeave/isAskLeaveApp.do", call -> {
            for (JsonObject leave : call.store.where("askLeaves", "createUserId", call.intParam("userId"))) {
                int status = leave.get("flowTaskStatus").getAsInt();
                // askId is the request being edited; it is compared as text with the stored id so
                // it is never counted as its own overlap.
                boolean self = call.param("askId") != null && leave.get("id").getAsString().equals(call.param("askId"));
                // Statuses 1, 2 and 5 are 待审批, 审批中 and 审批通过. Withdrawn, rejected, refused and
                // unsent requests do not block a new one.
                if (!self && (status == 1 || status == 2 || status == 5) && overlaps(leave, call.param("startTime"), call.param("endTime"))) {
                    return success(false, day(leave, "vacationStartTime") + "至" + day(leave, "vacationEndTime") + "已有请假");
                }
            }
            return ok(null);
        });
        // 保存 (send 0) 为未发起; 提交 (send 1) 交给本机构的第一级审批人. 已提交的只有被驳回后才能修改
        server.on(8914, "/askLeave/insertAskLeave.do", call -> {
            Store s = call.store;
            JsonObject in = call.json(null).getAsJsonObject();
            // The applicant's org fixes both the approver chain and the org the request is filed
            // under.
            JsonObject user = s.user(in.get("createUserId").getAsInt());
            if (user == null) {
                return success(false, "用户不存在");
            }
            JsonArray chain = new JsonArray();
            if (in.get("send").getAsInt() == 1) {
                // Approvers of the applicant's own org are ordered by level, and the applicant is
                // left out, so with level 1 A and level 2 B, B applying gets the chain [A] and A
                // applying gets [B].
                List<JsonObject> levels = s.where("leaveApprovers", "orgid", user.get("orgId").getAsInt());
                levels.sort(Comparator.comparingInt(a -> a.get("level").getAsInt()));
                for (JsonObject level : levels) {
                    if (level.get("userId").getAsInt() != user.get("userId").getAsInt()) {
                        chain.add(level.get("userId"));
                    }
                }
                // Only a submission needs approvers; a plain save goes on with an empty chain.
                if (chain.size() == 0) {
                    return success(false, "未设置审批人");
                }
            }
            // Without an id, or with an id that is not found, a new row is created.
            JsonObject leave = in.has("id") ? s.first("askLeaves", "id", in.get("id").getAsInt()) : null;
            if (leave == null) {
                leave = s.insert("askLeaves", "id", new JsonObject());
                // businessId is the same as id, which is why later endpoints look requests up by
                // either with the same number.
                leave.addProperty("businessId", leave.get("id").getAsInt());
                leave.addProperty("createTime", LocalDateTime.now().format(TIME));
                leave.addProperty("salesPlace", "");
                leave.add("flowProcessList", new JsonArray());
            } else if (send(leave) && leave.get("restart").getAsInt() != 0) {
                return success(false, "该请假单已提交，不能修改");
            }
            for (String field : new String[]{"createUserId", "createJob", "createUserPhone", "mandator", "mandatorJob",
                    "mandatorPhone", "cause", "vacationStartTime", "vacationEndTime", "numDays", "send"}) {
                // A field missing from the input is stored as JSON null, since Gson's add with a
                // null value stores JsonNull.
                leave.add(field, in.get(field));
            }
            leave.addProperty("orgId", user.get("orgId").getAsInt());
            // Resubmitting resets restart to 1, which locks the request again until the next
            // rejection.
            leave.addProperty("restart", 1);
            if (chain.size() > 0) {
                // Submission starts the trace with a status-1 entry in the applicant's name.
                leave.getAsJsonArray("flowProcessList").add(trace(user, 1, ""));
            }
            leave.add("approvers", chain);
            // A draft has step -1 and status -1 (未发起). A submission starts at step 0, the first
            // approver, with status 1 (待审批). Resubmitting a rejected request starts the chain over
            // from its first approver.
            leave.addProperty("step", chain.size() == 0 ? -1 : 0);
            leave.addProperty("flowTaskStatus", chain.size() == 0 ? -1 : 1);
            return ok(null);
        });
        server.on(8914, "/askLeave/deleteBusiness.do", call -> {
            JsonObject leave = call.store.first("askLeaves", "id", call.intParam("id"));
            // A missing id and a sent request get the same message; only unsent drafts can be
            // deleted.
            if (leave == null || send(leave)) {
                return success(false, "只能删除未发起的请假单");
            }
            call.store.rows("askLeaves").remove(leave);
            return ok(null);
        });
        server.on(8914, "/askLeave/getAPPUserListByUserId.do", call -> {
            JsonObject me = call.store.user(call.intParam("userId"));
            JsonObject org = call.store.org(me.get("orgId").getAsInt());
            // A top-level org (null parentid) is its own project; otherwise the parent org is
            // taken as the project whose staff are listed.
            int project = org.get("parentid").isJsonNull() ? org.get("orgid").getAsInt() : org.get("parentid").getAsInt();
            JsonArray data = new JsonArray();
            for (JsonObject staff : staff(call.store, project)) {
                JsonObject user = call.store.user(staff.get("userId").getAsInt());
                // Staff with no leaving date are kept, as are those whose leaving date is still in
                // the future; someone leaving today is dropped.
                if (user != me && (!staff.has("leaveDate") || LocalDate.parse(text(staff, "leaveDate")).isAfter(LocalDate.now()))) {
                    JsonObject client = new JsonObject();
                    client.add("name", user.get("userName"));
                    client.add("mobileno", staff.get("mobileno"));
                    JsonObject station = new JsonObject();
                    station.add("name", staff.get("station"));
                    client.add("stationModel", station);
                    data.add(client);
                }
            }
            return ok(data);
        });
        // 当前审批人同意: 交给下一级, 最后一级同意即审批通过 (未销假); 驳回则退回请假人修改
        server.on(8914, "/askLeave/agreed.do", call -> handle(call, true));
        // The same handler serves agreeing and rejecting; see handle for the step and status
        // rules.
        server.on(8914, "/askLeave/reject.do", call -> handle(call, false));
        server.on(8914, "/askLeave/appSalesLeave.do", call -> {
            JsonObject leave = call.store.first("askLeaves", "id", call.intParam("businessId"));
            // || stops at the status check, so salesLeave is read only for status 5, and handle
            // sets it to 0 exactly when it makes a request status 5. A leave can be closed once,
            // because it is then set to 1.
            if (leave == null || leave.get("flowTaskStatus").getAsInt() != 5 || leave.get("salesLeave").getAsInt() != 0) {
                return success(false, "该请假单不能销假");
            }
            leave.addProperty("salesLeave", 1);
            leave.addProperty("salesPlace", call.param("salesPlace"));
            return ok(null);
        });

        // ---- 统计 ----
        // 考勤机构: 用户所在公司下的项目
        server.on(8914, "/org/selectSomeTypeByModelApp.do", call -> {
            // The user's org is walked up to its top org, the company, and its direct children are
            // listed as the projects.
            JsonObject org = call.store.top(call.store.org(call.intParam("orgId")));
            JsonArray data = new JsonArray();
            for (JsonObject project : call.store.where("orgs", "parentid", org.get("orgid").getAsInt())) {
                data.add(orgItem(project));
            }
            return ok(data);
        });
        server.on(8914, "/org/getChildrenOrgs.do", call -> {
            JsonObject me = call.store.user(call.intParam("userId"));
            JsonArray data = new JsonArray();
            // subtree of the user's own org, so a project-level user sees only their project and
            // the orgs under it.
            for (JsonObject org : call.store.subtree(call.store.org(me.get("orgId").getAsInt()))) {
                data.add(orgItem(org));
            }
            return ok(data);
        });
        // 岗位类别: 机构人员有的那些 (无信封, 直接是数组)
        server.on(8914, "/AtteMonthStaff/selectUserTypesByOrgId.do", call -> {
            // Only job types that some staff member of the org tree actually has are returned, in
            // the stored order of atteJobTypes.
            Set<String> types = new HashSet<>();
            for (JsonObject staff : staff(call.store, call.intParam("orgId"))) {
                types.add(text(staff, "userType"));
            }
            JsonArray data = new JsonArray();
            for (JsonObject type : call.store.rows("atteJobTypes")) {
                if (types.contains(text(type, "codeValue"))) {
                    data.add(type);
                }
            }
            return data;
        });
        server.on(8914, "/AtteMonthStaff/findPerformancePersonsOnManagementForandroid.do", call -> {
            YearMonth month = YearMonth.parse(call.param("checkDate"));
            String types = call.param("userTypeid");
            JsonArray data = new JsonArray();
            // With no orgId, 0 makes staff return every staff member.
            for (JsonObject staff : staff(call.store, call.param("orgId") == null ? 0 : call.intParam("orgId"))) {
                // userTypeid is a comma list. Wrapping both sides in commas makes the match exact,
                // so the list "1,12" and the type "2" give ",1,12," against ",2," and do not
                // match.
                boolean typed = types == null || (',' + types + ',').contains(',' + text(staff, "userType") + ',');
                // On the job for the month means entering no later than its last day and not
                // having left before its first day.
                boolean onJob = !LocalDate.parse(text(staff, "enterDate")).isAfter(month.atEndOfMonth())
                        && (!staff.has("leaveDate") || !LocalDate.parse(text(staff, "leaveDate")).isBefore(month.atDay(1)));
                if (typed && onJob) {
                    data.add(month(call.store, staff, month));
                }
            }
            return ok(data);
        });
        server.on(8914, "/AtteMonthStaff/findPerformancePersonsOnManagementByUserId.do", call -> {
            YearMonth month = YearMonth.parse(call.param("checkDate"));
            JsonObject staff = call.store.first("atteStaff", "userId", call.intParam("userId"));
            if (staff != null) {
                return ok(month(call.store, staff, month));
            }
            JsonObject none = new JsonObject();
            // A user who is not staff gets just a row of empty day entries, one for each day of
            // the month.
            none.add("dayStatus", days(call.store, null, month));
            return ok(none);
        });
        server.on(8914, "/attendacePush/attendanceCountByOrgId.do", call -> {
            Map<String, List<JsonObject>> byType = dayTypes(call, LocalDate.parse(call.param("time")));
            JsonObject data = new JsonObject();
            // Counts are sent as strings; the key leavettendance is used as spelled, matching the
            // app's type names in dayTypes.
            data.addProperty("shouldAttendanceCount", String.valueOf(byType.get("shouldAttendance").size()));
            data.addProperty("attendanceCount", String.valueOf(byType.get("attendance").size()));
            data.addProperty("notAttendanceCount", String.valueOf(byType.get("noAttendance").size()));
            data.addProperty("leaveAttendanceCount", String.valueOf(byType.get("leavettendance").size()));
            data.addProperty("abnormalAttendanceCount", String.valueOf(byType.get("abnormal").size()));
            return ok(data);
        });
        server.on(8914, "/attendacePush/attendanceCount.do", call -> {
            // attendanceType must be one of the five keys of dayTypes, otherwise the map gives
            // null and the error below is returned.
            List<JsonObject> people = dayTypes(call, LocalDate.parse(call.param("nowDate"))).get(call.param("attendanceType"));
            if (people == null) {
                return success(false, "未知的考勤类别");
            }
            JsonArray data = new JsonArray();
            for (JsonObject staff : people) {
                JsonObject person = new JsonObject();
                person.add("userName", call.store.user(staff.get("userId").getAsInt()).get("userName"));
                person.add("position", staff.get("station"));
                person.add("mobileno", staff.get("mobileno"));
                data.add(person);
            }
            return ok(data);
        });
    }

    /**
     * Only the approver at the current step may act; anyone else, or an unknown id, gets the same
     * refusal.
     */
    private static Object handle(Call call, boolean agree) {
        Store s = call.store;
        JsonObject leave = s.first("askLeaves", "id", call.intParam("businessId"));
        if (leave == null || approver(leave) != call.intParam("userId")) {
            return success(false, "无权审批该请假单");
        }
        JsonObject user = s.user(call.intParam("userId"));
        // step is the position after the current approver. With the chain [A, B] and step 0, A
        // agreeing gives step 1 of 2, not last, so the status becomes 2 and B becomes current. B
        // agreeing then gives 2 == size, so the status becomes 5 and step -1.
        int step = leave.get("step").getAsInt() + 1;
        boolean last = step == approvers(leave).size();
        // Rejecting gives 3 (驳回) at any step, agreeing before the last approver gives 2 (审批中), and
        // agreeing as the last approver gives 5 (审批通过).
        int status = !agree ? 3 : last ? 5 : 2;
        leave.getAsJsonArray("flowProcessList").add(trace(user, status, call.param("content")));
        leave.addProperty("flowTaskStatus", status);
        // Both a rejection and a final approval end the chain, so nobody is left with the request
        // to deal.
        leave.addProperty("step", agree && !last ? step : -1);
        if (!agree) {
            // restart 0 is what lets insertAskLeave accept edits to the rejected request.
            leave.addProperty("restart", 0);
        } else if (last) {
            // The leave is approved but not yet closed; appSalesLeave needs this 0.
            leave.addProperty("salesLeave", 0);
        }
        return ok(null);
    }

    private static String day(JsonObject row, String field) {
        // The ISO day part of a time stored in the TIME format; the field must hold at least ten
        // characters.
        return text(row, field).substring(0, 10);
    }

    private static JsonObject trace(JsonObject user, int status, String content) {
        JsonObject step = new JsonObject();
        step.add("handleUserName", user.get("userName"));
        step.addProperty("handleStatus", status);
        step.addProperty("handleTime", LocalDateTime.now().format(TIME));
        step.addProperty("content", content);
        return step;
    }

    private static boolean send(JsonObject leave) {
        // send is stored as given by the app; any value other than 0 counts as submitted.
        return leave.get("send").getAsInt() != 0;
    }

    private static List<Integer> approvers(JsonObject leave) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : leave.getAsJsonArray("approvers")) {
            ids.add(id.getAsInt());
        }
        return ids;
    }

    /** Who is to handle the request now, or -1. */
    private static int approver(JsonObject leave) {
        int step = leave.get("step").getAsInt();
        // With step -1 this gives -1; otherwise it is the id at that position in the chain.
        return step < 0 ? -1 : approvers(leave).get(step);
    }

    /** Whether the leave's days meet the days from start to end (yyyy-MM-dd). */
    private static boolean overlaps(JsonObject leave, String start, String end) {
        // The comparison is on yyyy-MM-dd strings, which sort like dates. A leave over days 3 to 5
        // overlaps the range 5 to 9, because the ends count, but not the range 6 to 9.
        return day(leave, "vacationStartTime").compareTo(end) <= 0 && day(leave, "vacationEndTime").compareTo(start) >= 0;
    }

    /** The request as the app reads it, for this user: org and applicant names, status text, deal. */
    private static JsonObject view(Store s, JsonObject leave, int userId) {
        // The view is a copy so the stored request keeps approvers and step, which the app must
        // not see.
        JsonObject view = leave.deepCopy();
        view.remove("approvers");
        view.remove("step");
        view.add("orgName", s.org(leave.get("orgId").getAsInt()).get("name"));
        view.add("createUserName", s.user(leave.get("createUserId").getAsInt()).get("userName"));
        // Adding one maps statuses -1 to 5 onto the seven entries of STATUS.
        view.addProperty("flowTaskStatusStr", STATUS[leave.get("flowTaskStatus").getAsInt() + 1]);
        view.addProperty("deal", approver(leave) == userId);
        return view;
    }

    private static JsonObject orgItem(JsonObject org) {
        JsonObject item = new JsonObject();
        item.add("orgid", org.get("orgid"));
        item.add("name", org.get("name"));
        return item;
    }

    /** The staff of the org and the orgs under it (all staff for org 0). */
    private static List<JsonObject> staff(Store s, int orgid) {
        // Org 0 means no filter. Otherwise staff are kept when their user's org is in the subtree
        // of the given org.
        List<JsonObject> orgs = orgid == 0 ? null : s.subtree(s.org(orgid));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject staff : s.rows("atteStaff")) {
            JsonObject user = s.user(staff.get("userId").getAsInt());
            if (orgs == null || orgs.contains(s.org(user.get("orgId").getAsInt()))) {
                found.add(staff);
            }
        }
        return found;
    }

    private static List<JsonObject> records(Store s, String loginName, LocalDate day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : s.where("atteRecords", "loginName", loginName)) {
            // The record's time begins with the ISO day, so a prefix match selects that day's
            // clock-ins.
            if (record.get("atteTime").getAsString().startsWith(day.toString())) {
                found.add(record);
            }
        }
        return found;
    }

    /** Whether the point lies in the clock-in circle of the org's project (the nearest org up with one). */
    private static boolean inArea(Store s, int orgid, String latitude, String longitude) {
        JsonObject org = s.org(orgid);
        // The search climbs the parent chain and stops at the first org with a circle; if the
        // point is outside that circle, no circle higher up is tried.
        while (org != null) {
            JsonObject area = s.first("atteAreas", "orgid", org.get("orgid").getAsInt());
            if (area != null) {
                try {
                    double lat1 = Math.toRadians(Double.parseDouble(latitude));
                    double lat2 = Math.toRadians(area.get("latitude").getAsDouble());
                    double dLon = Math.toRadians(Double.parseDouble(longitude) - area.get("longitude").getAsDouble());
                    // The great-circle distance in metres from the spherical law of cosines with
                    // an earth radius of 6371000. Clamping to 1 keeps rounding from pushing the
                    // cosine over 1, where acos would give NaN for nearly equal points.
                    double d = 6371000 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
                    return d <= area.get("radius").getAsDouble();
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            org = org.get("parentid").isJsonNull() ? null : s.org(org.get("parentid").getAsInt());
        }
        return false;
    }

    private static String dayStatus(Store s, JsonObject staff, LocalDate day) {
        // Future days and days before entry are blank. The entry day and the leaving day
        // themselves are still counted.
        if (day.isAfter(LocalDate.now()) || day.isBefore(LocalDate.parse(text(staff, "enterDate")))) {
            return "";
        }
        if (staff.has("leaveDate") && day.isAfter(LocalDate.parse(text(staff, "leaveDate")))) {
            return "-";
        }
        JsonObject user = s.user(staff.get("userId").getAsInt());
        List<JsonObject> records = records(s, text(user, "loginName"), day);
        // A clock-in decides the day even on a weekend or during leave, and a single record
        // outside the area marks the whole day F.
        if (!records.isEmpty()) {
            for (JsonObject record : records) {
                if (!record.get("inArea").getAsBoolean()) {
                    return "F";
                }
            }
            return "√";
        }
        for (JsonObject leave : s.where("askLeaves", "createUserId", staff.get("userId").getAsInt())) {
            // Only fully approved leave (status 5) marks a day, whether or not it has been closed.
            if (leave.get("flowTaskStatus").getAsInt() == 5 && overlaps(leave, day.toString(), day.toString())) {
                return "!";
            }
        }
        // Weekend days with neither a clock-in nor leave are blank; a weekday with neither is
        // absent.
        return day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY ? "" : "×";
    }

    /** One entry a day of the month ("" all through for a user who is no staff). */
    private static JsonArray days(Store s, JsonObject staff, YearMonth month) {
        JsonArray days = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            days.add(staff == null ? "" : dayStatus(s, staff, month.atDay(d)));
        }
        return days;
    }

    /** A staff member's month: the days and their counts (应 = every day due), and the result status. */
    private static JsonObject month(Store s, JsonObject staff, YearMonth month) {
        JsonObject user = s.user(staff.get("userId").getAsInt());
        JsonArray days = days(s, staff, month);
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonElement day : days) {
            count.merge(day.getAsString(), 1, Integer::sum);
        }
        int atte = count.getOrDefault("√", 0) + count.getOrDefault("F", 0);
        int absent = count.getOrDefault("×", 0);
        int leave = count.getOrDefault("!", 0);
        int result;
        // A month with no due day (all blank or after leaving) gets 0. Otherwise a staff member
        // who entered in that month gets 2, and anyone else gets -1 if any day is absent or
        // clocked in outside the area, and 1 if not.
        if (atte + absent + leave == 0) {
            result = 0;
        } else if (YearMonth.from(LocalDate.parse(text(staff, "enterDate"))).equals(month)) {
            result = 2;
        } else {
            result = absent + count.getOrDefault("F", 0) > 0 ? -1 : 1;
        }
        JsonObject model = new JsonObject();
        model.add("userName", user.get("userName"));
        // userId carries the attendance number, while loginUserId is the account id.
        model.add("userId", staff.get("atteNo"));
        model.add("loginUserId", user.get("userId"));
        model.add("loginName", user.get("loginName"));
        model.add("position", staff.get("station"));
        // A blank photo gives null; otherwise the photo is given as a relative path to the image
        // endpoint.
        model.addProperty("photo", text(user, "photo").isEmpty() ? null : "imageManage/show.do?fileName=" + text(user, "photo"));
        model.add("dayStatus", days);
        model.addProperty("atteResultStatus", result);
        // offDays is the number of due days: clocked in, absent or on leave.
        model.addProperty("offDays", String.valueOf(atte + absent + leave));
        model.addProperty("atteDays", String.valueOf(atte));
        model.addProperty("noAtteDays", String.valueOf(absent));
        model.addProperty("leaveDays", String.valueOf(leave));
        return model;
    }

    /** The staff of the org (orgId param, all when absent) by the day's categories, under the app's type names. */
    private static Map<String, List<JsonObject>> dayTypes(Call call, LocalDate day) {
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (String type : new String[]{"shouldAttendance", "attendance", "noAttendance", "leavettendance", "abnormal"}) {
            byType.put(type, new ArrayList<>());
        }
        for (JsonObject staff : staff(call.store, call.param("orgId") == null ? 0 : call.intParam("orgId"))) {
            String status = dayStatus(call.store, staff, day);
            // contains("") is true for any string, so the empty check is needed to leave out blank
            // days; "-" is not in the string, so staff who have left are not due either.
            if ("√F×!".contains(status) && !status.isEmpty()) {
                byType.get("shouldAttendance").add(staff);
            }
            // An out-of-area clock-in counts as attended and is also listed under abnormal.
            if (status.equals("√") || status.equals("F")) {
                byType.get("attendance").add(staff);
            }
            if (status.equals("×")) {
                byType.get("noAttendance").add(staff);
            }
            if (status.equals("!")) {
                byType.get("leavettendance").add(staff);
            }
            if (status.equals("F")) {
                byType.get("abnormal").add(staff);
            }
        }
        return byType;
    }
}
