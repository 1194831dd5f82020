/*
 * Part of the stand-in backend (see StandInServer): the endpoints of tunnel measurement (gzznjklc),
 * on the monitoring service (port 8890). Records (data/gzznjklc.json): jklcHosts (the project
 * servers; hostPath is a base URL this service answers), jklcLedger (tunnel → work face → section →
 * point, each with the orgId of its users; a point has its measurement type and warnValue, the
 * cumulative displacement in mm that raises a warning; a section has its chainage, position),
 * jklcData (uploaded readings) and jklcWarnings. Users sign in from the users table (xinghao:
 * instrument model → measure command). A point's differences, totals and rates are computed from
 * its readings in time order, as the app computes them: difference = (previous − current) × 1000,
 * total = sum of the differences, rate = difference / days between the two readings. An upload
 * whose total reaches the point's warnValue raises a warning: level Ⅰ at once the value, Ⅱ at
 * twice, Ⅲ at three times.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.Store.now;

class GzznjklcApi {
    private static final int PORT = 8890;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(StandInServer server) {
        // 项目服务器列表
        server.on(PORT, "/orgConfig/showAll.do", call -> call.store.array(call.store.rows("jklcHosts")));

        // 登录: 用户号, 是否领导, 仪器型号及其测量命令
        server.on(PORT, "/android/loginForJKLC.do", call -> {
            JsonObject user = call.store.first("users", "loginName", call.param("username"));
            JsonObject reply = new JsonObject();
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                reply.addProperty("flag", false);
                return reply;
            }
            reply.addProperty("flag", true);
            reply.addProperty("userId", user.get("userId").getAsInt());
            reply.addProperty("leaderFlag", user.has("leaderFlag") ? user.get("leaderFlag").getAsInt() : 0);
            reply.add("xinghao", user.has("xinghao") ? user.get("xinghao") : new JsonObject());
            return reply;
        });

        // 台账: 登录名所属机构的全部节点
        server.on(PORT, "/monitoringMeasuring/getTunnelInfo.do", call -> {
            JsonObject user = call.store.first("users", "loginName", call.param("loginname"));
            JsonArray reply = new JsonArray();
            if (user == null) {
                return reply;
            }
            for (JsonObject node : call.store.where("jklcLedger", "orgId", user.get("orgId").getAsInt())) {
                JsonObject info = new JsonObject();
                for (String field : new String[]{"id", "parentId", "name", "typeId", "pointTypeId", "pointTypeName", "orgId"}) {
                    info.add(field, node.get(field));
                }
                reply.add(info);
            }
            return reply;
        });

        // 上传一次测量: "-1" 测点已不在台账, "0" 数据不全, 否则回传本地记录号
        server.on(PORT, "/monitoringData/getData.do", call -> {
            JsonObject bean = call.json("jsonString").getAsJsonObject();
            for (String field : new String[]{"id", "pointid", "avgvalue", "monitortime"}) {
                if (!bean.has(field) || bean.get(field).isJsonNull()) {
                    return "0";
                }
            }
            JsonObject point = call.store.first("jklcLedger", "id", bean.get("pointid").getAsInt());
            if (point == null) {
                return "-1";
            }
            JsonObject reading = bean.deepCopy();
            reading.remove("id");
            call.store.insert("jklcData", "id", reading);
            List<JsonObject> history = history(call.store, point.get("id").getAsInt());
            double total = Math.abs(history.get(history.size() - 1).get("countvalue").getAsDouble());
            int level = (int) Math.min(3, total / point.get("warnValue").getAsDouble());
            if (level > 0) {
                warn(call.store, point, level, total);
            }
            return bean.get("id").getAsString();
        });

        // 测点的历次测量 (时间先后), 带差值、累计值、速率
        server.on(PORT, "/monitoringData/getAndroidShowData.do", call -> {
            JsonArray reply = new JsonArray();
            for (JsonObject row : history(call.store, call.intParam("pointid"))) {
                boolean sameTree = row.get("tunnelid").getAsString().equals(call.param("tunnelid"))
                        && row.get("workfaceid").getAsString().equals(call.param("workfaceid"))
                        && row.get("sectionid").getAsString().equals(call.param("sectionid"));
                if (sameTree) {
                    reply.add(row);
                }
            }
            return reply;
        });

        // 隧道的预警: flag 2 未处理, 1 已处理, 0 全部, 3 今日
        server.on(PORT, "/warningInfomation/getWarnInfoForG575.do", call -> {
            int flag = call.intParam("flag");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject warning : call.store.where("jklcWarnings", "tunnelId", call.intParam("tunnelId"))) {
                int status = warning.get("warnStatus").getAsInt();
                if (flag == 0 || flag == 2 && status == 0 || flag == 1 && status == 1
                        || flag == 3 && warning.get("warntime").getAsString().startsWith(today)) {
                    found.add(warning);
                }
            }
            found.sort(Comparator.comparing((JsonObject w) -> w.get("warntime").getAsString()).reversed());
            return call.store.array(found);
        });
    }

    /** The point's readings in time order, each with its difference, total, rate and time as text. */
    private static List<JsonObject> history(Store store, int pointId) {
        List<JsonObject> readings = new ArrayList<>(store.where("jklcData", "pointid", pointId));
        readings.sort(Comparator.comparingLong(r -> r.get("monitortime").getAsLong()));
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        JsonObject previous = null;
        for (JsonObject reading : readings) {
            JsonObject row = reading.deepCopy();
            long time = reading.get("monitortime").getAsLong();
            double diff = 0;
            double speed = 0;
            if (previous != null) {
                diff = round((previous.get("avgvalue").getAsDouble() - reading.get("avgvalue").getAsDouble()) * 1000);
                double days = (time - previous.get("monitortime").getAsLong()) / (1000.0 * 3600 * 24);
                speed = days == 0 ? 0 : round(diff / days);
            }
            total = round(total + diff);
            row.addProperty("diffvalue", diff);
            row.addProperty("countvalue", total);
            row.addProperty("speedvalue", speed);
            row.addProperty("monitortime", new SimpleDateFormat(TIME).format(new Date(time)));
            rows.add(row);
            previous = reading;
        }
        return rows;
    }

    private static double round(double value) {
        return Math.round(value * 10000) / 10000.0;
    }

    /** Adds an unhandled warning for the point, named by its place in the ledger. */
    private static void warn(Store store, JsonObject point, int level, double total) {
        JsonObject section = store.first("jklcLedger", "id", point.get("parentId").getAsInt());
        JsonObject workface = store.first("jklcLedger", "id", section.get("parentId").getAsInt());
        JsonObject tunnel = store.first("jklcLedger", "id", workface.get("parentId").getAsInt());
        JsonObject warning = new JsonObject();
        warning.addProperty("tunnelId", tunnel.get("id").getAsInt());
        warning.addProperty("tunnelName", tunnel.get("name").getAsString());
        warning.addProperty("workfaceName", workface.get("name").getAsString());
        warning.addProperty("sectionName", section.get("name").getAsString());
        warning.addProperty("pointName", point.get("name").getAsString());
        warning.addProperty("warntime", now());
        warning.addProperty("warningLevel", level);
        warning.addProperty("warnStatus", 0);
        warning.addProperty("pointType", point.get("pointTypeId").getAsInt());
        warning.add("position", section.get("position"));
        warning.addProperty("description", "累计值" + total + "mm，预警值" + point.get("warnValue").getAsString() + "mm");
        for (String field : new String[]{"dealUserName", "dealResult", "dealTime", "dealFlag"}) {
            warning.add(field, null);
        }
        store.insert("jklcWarnings", "id", warning);
    }
}
