/*
 * Part of the stand-in backend (see StandInServer): sign-in. A plain stand-in: it checks the
 * seeded login name and password and answers that user's LoginModule fields. A screen's rights
 * (android/getAuthority.do with its module) come from the table "rights": rows {userId, right},
 * right named "<module>_<what>"; a right that a screen reads with another module's rights (e.g.
 * taskWorkLog_page with taskAssignment) names that module in the row's "module". Each area's data
 * file seeds its own.
 */
package server;

import com.google.gson.JsonObject;

class LoginApi {
    static void register(StandInServer server) {
        server.on(8914, "/android/loginForTF.do", call -> {
            JsonObject user = call.store.first("users", "loginName", call.param("username"));
            JsonObject reply = new JsonObject();
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                reply.addProperty("flag", false);
                reply.addProperty("message", "用户名或密码错误");
                return reply;
            }
            reply = user.deepCopy();
            reply.remove("password");
            reply.remove("loginName");
            reply.addProperty("flag", true);
            reply.addProperty("message", "登录成功");
            reply.addProperty("imei", call.param("imei"));
            return reply;
        });
        server.on(8914, "/android/getAuthority.do", call -> {
            JsonObject reply = new JsonObject();
            for (JsonObject row : call.store.where("rights", "userId", call.intParam("userId"))) {
                String right = row.get("right").getAsString();
                if (row.has("module") ? row.get("module").getAsString().equals(call.param("module"))
                        : right.startsWith(call.param("module") + "_")) {
                    reply.addProperty(right, true);
                }
            }
            return reply;
        });
    }
}
