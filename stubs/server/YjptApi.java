/*
 * Part of the stand-in backend (see StandInServer): the warning platform (yjpt). Port 8890: its
 * sign-in, projects, sections and tunnels, tunnel-monitoring warnings and their handling, the
 * messages of both kinds and their read status, password change, version, update and download QR
 * code; port 8864: the mixing stations' organisations, overweight alarms and their handling.
 * Users and organisations come from the users and orgs tables (the platform's rights are fields
 * of the user); the rest from yjpt.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.success;
import static server.Store.now;
import static server.Store.text;

class YjptApi {
    private static final String[] PERMISSIONS = {"jklc", "mix", "redPermission", "yellowPermission", "mixHandle"};
    private static final String UPDATE = "http://203.0.113.11:8890/imp/android/getPhoneApplication.do?version=1";

    static void register(StandInServer server) {
        // 登录预警平台: 平台的权限、账号名称 (用户姓名) 和单位名称
        server.on(8890, "/android/loginWarningPT.do", call -> {
            JsonObject user = call.store.first("users", "loginName", call.param("username"));
            JsonObject reply = new JsonObject();
            boolean ok = user != null && text(user, "password").equals(call.param("password"));
            reply.addProperty("flag", ok);
            reply.addProperty("message", ok ? "登录成功" : "用户名或密码错误");
            if (ok) {
                for (String permission : PERMISSIONS) {
                    reply.addProperty(permission, user.has(permission) && user.get(permission).getAsBoolean());
                }
                reply.addProperty("accountName", text(user, "userName"));
                reply.addProperty("orgName", text(call.store.org(text(user, "orgId")), "name"));
            }
            return reply;
        });

        // 项目: 单位所在或所辖的项目 (orgtypeid 4)
        server.on(8890, "/org/getProjectApp.do", call -> call.store.array(projects(call.store, call.param("orgId"))));

        // 标段: 项目下的标段 (orgtypeid 5); 用户属于其中一个标段时只有这一个
        server.on(8890, "/org/getTenderListApp.do", call -> {
            List<JsonObject> sections = new ArrayList<>();
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject org : call.store.where("orgs", "parentid", call.param("orgId"))) {
                if (org.get("orgtypeid").getAsInt() == 5) {
                    sections.add(org);
                    if (call.store.under(call.param("userOrgId"), text(org, "orgid"))) {
                        own.add(org);
                    }
                }
            }
            return call.store.array(own.isEmpty() ? sections : own);
        });

        server.on(8890, "/monitoringMeasuring/getTunnelsApp.do", call -> call.store.array(call.store.where("warnTunnels", "sectionId", call.param("orgId"))));

        // 隧道的预警: flag 2 未处理 (dealFlag 0), 1 已处理; 按预警日期 (含首尾) 筛选, 新的在前, 分页
        server.on(8890, "/warningInfomation/getWarnInfoApp.do", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject w : call.store.where("warnInfos", "tunnelId", call.param("tunnelId"))) {
                String day = text(w, "warntime").substring(0, 10);
                if ((w.get("dealFlag").getAsInt() != 0) == "1".equals(call.param("flag"))
                        && day.compareTo(call.param("startTime")) >= 0 && day.compareTo(call.param("endTime")) <= 0) {
                    found.add(warning(call.store, w));
                }
            }
            return page(call, found, "warntime");
        });

        server.on(8890, "/warningInfomation/getSingleWarnInfoApp.do", call -> warning(call.store, call.store.first("warnInfos", "infoid", call.param("infoid"))));

        // 处理预警: 新的处理标志, 本次结果接在以前的结果后面 (以 <br/> 分隔); 回复处理后的预警
        server.on(8890, "/warningInfomation/warningHandling.do", call -> {
            JsonObject deal = call.json(null).getAsJsonObject();
            JsonObject w = call.store.first("warnInfos", "infoid", deal.get("infoid").getAsInt());
            String before = w.get("dealResult").isJsonNull() ? "" : text(w, "dealResult") + "<br/>";
            w.addProperty("dealFlag", deal.get("dealflag").getAsInt());
            w.addProperty("dealResult", before + deal.get("stepResult").getAsString());
            return warning(call.store, w);
        });

        // 发给用户的监控量测预警, 新的在前, 分页
        server.on(8890, "/warningRead/getSendMsg.do", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject send : call.store.where("warnSends", "userId", call.param("userId"))) {
                JsonObject w = warning(call.store, call.store.first("warnInfos", "infoid", text(send, "infoId")));
                JsonObject msg = new JsonObject();
                msg.add("id", send.get("id"));
                msg.add("infoId", w.get("infoid"));
                msg.add("pointId", w.get("pointId"));
                msg.add("pointName", w.get("pointName"));
                msg.add("warningLevel", w.get("warningLevel"));
                msg.add("warningTime", w.get("warntime"));
                msg.addProperty("warningMsg", text(w, "tunnelName") + " " + text(w, "description"));
                msg.add("readStatus", send.get("readStatus"));
                found.add(msg);
            }
            return page(call, found, "warningTime");
        });

        server.on(8890, "/warningRead/updateReadStatus.do", call -> markRead(call, "warnSends", "infoId", "userId"));

        // 发给用户的拌合站告警, 新的在前, 分页; 级别 H/M/L 为 3/2/1
        server.on(8890, "/warningRead/getSendMsgMix.do", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject send : call.store.where("mixSends", "loginName", call.param("loginName"))) {
                JsonObject record = mixRecord(call.store, call.store.first("mixRecords", "id", text(send, "dataId")));
                JsonObject details = new JsonObject();
                details.add("mixTime", record.get("time"));
                details.add("projectName", record.get("projectName"));
                details.add("warningMsg", record.get("execMessage"));
                details.add("siteNo", record.get("siteNo"));
                JsonObject msg = new JsonObject();
                msg.add("id", send.get("id"));
                msg.add("infoId", record.get("id"));
                msg.add("loginName", send.get("loginName"));
                msg.add("pointName", record.get("mixingMachineName"));
                msg.addProperty("warningLevel", 3 - "HML".indexOf(text(record, "execLevel")));
                msg.add("warningMsg", record.get("execMessage"));
                msg.add("warningTime", record.get("time"));
                msg.add("readStatus", send.get("readStatus"));
                msg.add("mixMsgDetailsModule", details);
                found.add(msg);
            }
            return page(call, found, "warningTime");
        });

        server.on(8890, "/warningRead/updateReadStatusMix.do", call -> markRead(call, "mixSends", "dataId", "loginName"));

        // 修改平台密码: 原密码对才改; 回复 true / false
        server.on(8890, "/android/changePassWord.do", call -> {
            JsonObject user = call.store.user(call.param("userId"));
            if (user == null || !text(user, "password").equals(call.param("oldPwd"))) {
                return "false";
            }
            user.addProperty("password", call.param("newPwd"));
            return "true";
        });

        // 最新版本号 (JSON 字符串) 和它的安装包
        server.on(8890, "/android/appVersion.do", call -> new JsonPrimitive(text(latestVersion(call.store), "version")));
        server.on(8890, "/android/getPhoneApplication.do", call ->
                new Call.Raw(call.store.file(text(latestVersion(call.store), "fileName")), "application/vnd.android.package-archive"));

        // 下载二维码: 内容为安装包的下载地址; path 接在 /imp/ 后
        server.on(8890, "/android/byQrcodeLoadApp.do", call -> {
            JsonObject reply = success(true, null);
            reply.addProperty("path", "android/qrcode.do");
            return reply;
        });
        server.on(8890, "/android/qrcode.do", call -> new Call.Raw(SettingApi.qrCode(UPDATE), "image/png"));

        // 拌合站机构树: 用户能看到的项目 (parentId 为空), 其下的拌合站和拌合机
        server.on(8864, "/org/selectOrgByUserLoginNameForAPP.do", call -> {
            JsonObject user = call.store.first("users", "loginName", call.param("userLoginName"));
            JsonArray reply = new JsonArray();
            if (user == null) {
                return reply;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject project : projects(call.store, text(user, "orgId"))) {
                JsonObject item = new JsonObject();
                item.add("id", project.get("orgid"));
                item.add("parentId", null);
                item.add("name", project.get("name"));
                found.add(item);
            }
            for (int i = 0; i < found.size(); i++) {
                found.addAll(call.store.where("mixOrgs", "parentId", text(found.get(i), "id")));
            }
            return call.store.array(found);
        });

        // 拌合机的超标记录: 按拌合时间 (到分钟, 含首尾) 筛选, 新的在前, 分页
        server.on(8864, "/dataRecord/selectDetailsForApp.do", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : call.store.where("mixRecords", "mixingMachineId", call.param("mixingMachineId"))) {
                String minute = text(r, "time").substring(0, 16);
                if (minute.compareTo(call.param("startTime")) >= 0 && minute.compareTo(call.param("endTime")) <= 0) {
                    found.add(mixRecord(call.store, r));
                }
            }
            return page(call, found, "time");
        });

        server.on(8864, "/dataRecord/selectById.do", call -> mixRecord(call.store, call.store.first("mixRecords", "id", call.param("dataId"))));

        // 处置记录; 未处置时为空对象
        server.on(8864, "/overweightOperate/select.do", call -> {
            JsonObject operate = call.store.first("mixOperates", "dataId", call.param("dataId"));
            return operate == null ? new JsonObject() : operate;
        });

        server.on(8864, "/overweightOperate/dealOverWeight.do", call -> {
            JsonObject user = call.store.first("users", "loginName", call.param("loginName"));
            JsonObject operate = new JsonObject();
            operate.addProperty("dataId", call.intParam("dataId"));
            operate.addProperty("cause", call.param("cause"));
            operate.addProperty("result", call.param("result"));
            operate.add("userId", user.get("userId"));
            operate.add("userName", user.get("userName"));
            operate.addProperty("operateTime", now());
            call.store.insert("mixOperates", "id", operate);
            return "true";
        });
    }

    /** The projects (orgtypeid 4) that org orgId belongs to or oversees. */
    private static List<JsonObject> projects(Store store, String orgId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject org : store.rows("orgs")) {
            String id = text(org, "orgid");
            if (org.get("orgtypeid").getAsInt() == 4 && (store.under(orgId, id) || store.under(id, orgId))) {
                found.add(org);
            }
        }
        return found;
    }

    /** A warning as the app reads it: its record with its tunnel's name. */
    private static JsonObject warning(Store store, JsonObject w) {
        JsonObject reply = w.deepCopy();
        reply.addProperty("tunnelName", text(store.first("warnTunnels", "id", text(w, "tunnelId")), "name"));
        return reply;
    }

    /** An alarm as the app reads it: its record with its machine's name and its handling, if any. */
    private static JsonObject mixRecord(Store store, JsonObject r) {
        JsonObject reply = r.deepCopy();
        reply.addProperty("mixingMachineName", text(store.first("mixOrgs", "id", text(r, "mixingMachineId")), "name"));
        reply.add("overweightOperateModel", store.first("mixOperates", "dataId", text(r, "id")));
        return reply;
    }

    /** Sets readStatus on the sends of table to the user (userField) of the warning or alarm (idField), both as posted. */
    private static String markRead(Call call, String table, String idField, String userField) {
        for (JsonObject send : call.store.where(table, idField, call.param(idField))) {
            if (text(send, userField).equals(call.param(userField))) {
                send.addProperty("readStatus", call.intParam("readStatus"));
            }
        }
        return "true";
    }

    /** Page `page` (from 1) of `size` rows, newest first by the time field. */
    private static JsonArray page(Call call, List<JsonObject> rows, String timeField) {
        rows.sort((a, b) -> text(b, timeField).compareTo(text(a, timeField)));
        return call.store.array(Store.page(rows, call.intParam("page"), call.intParam("size")));
    }

    private static JsonObject latestVersion(Store store) {
        JsonObject latest = null;
        for (JsonObject row : store.rows("yjptVersions")) {
            if (latest == null || text(row, "version").compareTo(text(latest, "version")) > 0) {
                latest = row;
            }
        }
        return latest;
    }
}
