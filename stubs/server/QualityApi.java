/*
 * Part of the stand-in backend (see StandInServer): quality and safety checks with their
 * rectification orders and replies, and photo posts.
 * Records: data/quality.json (check types and items, checks, rectification orders, post locations,
 * posts) and the shared users and orgs; pictures are kept as uploaded and served at the paths the
 * records give.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static server.Store.ids;
import static server.Store.text;

class QualityApi {
    /** One of the two registers, quality or safety: its tables and the fields that differ. */
    private static final class Kind {
        final String checks;
        final String types;
        final String items;
        final String orders;
        final String imgs;
        final String checkId;
        final String checkModel;
        final String pictures;

        Kind(String name, String imgs, String checkModel, String pictures) {
            checks = name + "Checks";
            types = name + "CheckTypes";
            items = name + "CheckItems";
            orders = name + "RectifiOrders";
            this.imgs = imgs;
            checkId = name + "CheckId";
            this.checkModel = checkModel;
            this.pictures = pictures;
        }
    }

    static void register(StandInServer server) {
        Kind quality = new Kind("quality", "qualityImgModels", "qualityCheckModel", "/qualityCheck/imageShow/");
        Kind safety = new Kind("safety", "safetyImgModels", "safetyCheckModel", "/safetyCheck/imageShow/");
        checks(server, quality, "/qualityCheck/showQualityCheckList.do", "/qualityPunishType/show.do",
                "/qualityPunishItem/show.do", "/qualityCheck/appAddQualityCheck.do");
        checks(server, safety, "/safetyCheck/showSafetyCheckList.do", "/checkType/show.do",
                "/checkItem/show.do", "/safetyCheck/appAddSafetyCheck.do");
        orders(server, quality, "/qualityRectifiOrder/showRectifiOrderList.do", "/qualityRectifiOrder/appAddRectifiOrder.do",
                "/qualityRectifiRecord/addRecordFromAndroid.do");
        orders(server, safety, "/rectifiOrder/showRectifiOrderList.do", "/rectifiOrder/appAddRectifiOrder.do",
                "/rectificationRecord/addRecordFromAndroid.do");
        snapshots(server);
    }

    /** Lists (sheetType 1 mine, 2 of my unit, 4 of units under mine), check types and items, and new checks. */
    private static void checks(StandInServer server, Kind k, String list, String types, String items, String add) {
        server.on(8914, list, call -> {
            String userId = call.param("userId");
            String org = text(call.store.user(userId), "orgId");
            int sheet = call.intParam("sheetType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject check : call.store.rows(k.checks)) {
                List<String> units = ids(check, "caryOrgIds");
                if (sheet == 1 ? text(check, "checkPerson").equals(userId) : sheet == 2 ? units.contains(org)
                        : sheet == 4 && units.stream().anyMatch(unit -> call.store.under(unit, org))) {
                    found.add(0, check);
                }
            }
            return call.store.array(found);
        });
        server.on(8914, types, call -> call.store.array(call.store.rows(k.types)));
        server.on(8914, items, call -> call.store.array(call.store.where(k.items, "checkTypeId", call.param("checkTypeId"))));
        server.on(8914, add, call -> {
            JsonObject check = call.json("data").getAsJsonObject();
            JsonObject type = call.store.first(k.types, "id", text(check, "property"));
            JsonObject item = call.store.first(k.items, "id", text(check, "checkItems"));
            if (type == null || item == null || !text(item, "checkTypeId").equals(text(type, "id"))
                    || ids(check, "caryOrgIds").isEmpty() || check.get("checkType") == null) {
                throw new IllegalArgumentException("检查单不完整");
            }
            check.add("typeModels", type);
            check.add("itemModels", item);
            check.add("propertyName", type.get("checkTypeName"));
            check.add("checkItemsStr", item.get("checkItemName"));
            check.add("checkResult", check.get("checkType"));
            check.addProperty("rectificationFlag", 0);
            check.add(k.imgs, imgModels(server, call, k.pictures));
            return call.store.insert(k.checks, "id", check).get("id").getAsString();
        });
        for (JsonObject check : server.getStore().rows(k.checks)) {
            servePictures(server, check.getAsJsonArray(k.imgs), k.pictures);
        }
    }

    /**
     * Rectification orders: lists (sheetType 1 of my checks, 2 of my unit, 3 copied to my unit, 4 of
     * units under mine), new orders for a failed check (one a unit), and replies: the rectifier's
     * unit replies when it is its turn (replyStatus 1), the checker rechecks otherwise; a passed
     * recheck closes the order, and the check is rectified once all its orders are.
     */
    private static void orders(StandInServer server, Kind k, String list, String add, String record) {
        server.on(8914, list, call -> {
            String userId = call.param("userId");
            String org = text(call.store.user(userId), "orgId");
            int sheet = call.intParam("sheetType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : call.store.rows(k.orders)) {
                JsonObject check = call.store.first(k.checks, "id", text(order, k.checkId));
                String unit = text(order, "rectificationPerson");
                if (sheet == 1 ? text(check, "checkPerson").equals(userId) : sheet == 2 ? unit.equals(org)
                        : sheet == 3 ? ids(order, "copyPerson").contains(org) : sheet == 4 && call.store.under(unit, org)) {
                    JsonObject row = order.deepCopy();
                    row.add(k.checkModel, check);
                    found.add(0, row);
                }
            }
            return call.store.array(found);
        });
        server.on(8914, add, call -> {
            JsonArray orders = call.json("data").getAsJsonArray();
            for (JsonElement element : orders) {
                JsonObject order = element.getAsJsonObject();
                JsonObject check = call.store.first(k.checks, "id", text(order, k.checkId));
                if (check == null || !"3".equals(text(check, "checkType"))
                        || call.store.org(text(order, "rectificationPerson")) == null) {
                    throw new IllegalArgumentException("只有需整改的检查单可以开整改单");
                }
            }
            for (JsonElement element : orders) {
                JsonObject order = element.getAsJsonObject();
                order.add("rectificationPersonStr", call.store.org(text(order, "rectificationPerson")).get("name"));
                order.addProperty("orderStatus", 2);
                order.add("replyStatus", JsonNull.INSTANCE);
                order.add("recordList", new JsonArray());
                call.store.insert(k.orders, "id", order);
                call.store.first(k.checks, "id", text(order, k.checkId)).addProperty("rectificationFlag", 1);
            }
            return "true";
        });
        server.on(8914, record, call -> {
            JsonObject reply = call.json("data").getAsJsonObject();
            JsonObject order = call.store.first(k.orders, "id", text(reply, "rectifiOrderId"));
            JsonObject check = order == null ? null : call.store.first(k.checks, "id", text(order, k.checkId));
            JsonObject user = call.store.user(text(reply, "rectificationPersonId"));
            boolean rectifierTurn = "1".equals(text(order, "replyStatus"));
            boolean allowed = check != null && user != null && !"1".equals(text(order, "orderStatus"))
                    && ("1".equals(text(reply, "replyType"))
                    ? rectifierTurn && text(user, "orgId").equals(text(order, "rectificationPerson"))
                    : !rectifierTurn && text(user, "userId").equals(text(check, "checkPerson"))
                    && Arrays.asList("1", "2").contains(text(reply, "checkStatus")));
            if (!allowed) {
                throw new IllegalArgumentException("不是该回复人的回复");
            }
            reply.addProperty("recordTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            reply.add("rectificationPersonName", user.get("userName"));
            reply.add(k.imgs, imgModels(server, call, k.pictures));
            order.getAsJsonArray("recordList").add(reply);
            if ("1".equals(text(reply, "replyType"))) {
                order.addProperty("replyStatus", 2);
            } else if ("1".equals(text(reply, "checkStatus"))) {
                order.addProperty("orderStatus", 1);
                if (call.store.where(k.orders, k.checkId, text(check, "id")).stream().allMatch(o -> "1".equals(text(o, "orderStatus")))) {
                    check.addProperty("checkResult", 4);
                }
            } else {
                order.addProperty("replyStatus", 1);
            }
            return reply;
        });
        for (JsonObject order : server.getStore().rows(k.orders)) {
            for (JsonElement reply : order.getAsJsonArray("recordList")) {
                servePictures(server, reply.getAsJsonObject().getAsJsonArray(k.imgs), k.pictures);
            }
        }
    }

    /**
     * Photo posts: those a user may see (public ones, their own, and those shown to their unit), the
     * locations of their project, new posts and their owner's edits (the post's pictures added), and
     * deleting a post or one of its pictures.
     */
    private static void snapshots(StandInServer server) {
        server.on(8914, "/snapshot/showAll.do", call -> {
            String userId = call.param("userId");
            String org = text(call.store.user(userId), "orgId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject post : call.store.rows("snapshots")) {
                String visibility = text(post, "isPublic");
                if (visibility.equals("0") || text(post, "userId").equals(userId)
                        || visibility.equals("2") && ids(post, "checkOrgId").contains(org)) {
                    found.add(0, post);
                }
            }
            return call.store.array(found);
        });
        server.on(8914, "/snapshot/selectDivision.do", call -> {
            String org = text(call.store.user(call.param("userId")), "orgId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject division : call.store.rows("snapshotDivisions")) {
                if (call.store.under(org, text(division, "orgId"))) {
                    found.add(division);
                }
            }
            return call.store.array(found);
        });
        server.on(8914, "/snapshot/insert.do", call -> {
            JsonObject in = call.json("data").getAsJsonObject();
            JsonObject division = call.store.first("snapshotDivisions", "id", text(in, "locationOrgId"));
            JsonObject post = in.has("id") ? call.store.first("snapshots", "id", text(in, "id")) : in;
            if (division == null || post == null || !text(post, "userId").equals(text(in, "userId"))
                    || text(in, "title").isEmpty() || text(in, "content").isEmpty()) {
                throw new IllegalArgumentException("发布不完整或不是自己的发布");
            }
            for (String field : new String[]{"title", "content", "isPublic", "locationOrgId", "checkOrgId", "releasePerson"}) {
                post.add(field, in.get(field));
            }
            post.add("locationName", division.get("name"));
            List<String> names = new ArrayList<>();
            for (String orgId : text(post, "isPublic").equals("2") ? ids(post, "checkOrgId") : new ArrayList<String>()) {
                names.add(text(call.store.org(orgId), "name"));
            }
            post.addProperty("checkOrgIdStr", names.isEmpty() ? null : String.join(",", names));
            if (post == in) {
                post.addProperty("releaseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                post.add("picsList", new JsonArray());
                call.store.insert("snapshots", "id", post);
            }
            for (String name : keep(server, call, "/snapshot/imageShow/")) {
                JsonObject pic = new JsonObject();
                pic.add("snapId", post.get("id"));
                pic.addProperty("imgName", name);
                post.getAsJsonArray("picsList").add(pic);
            }
            return post.get("id").getAsString();
        });
        server.on(8914, "/snapshot/deleteApp.do", call ->
                String.valueOf(call.store.rows("snapshots").removeAll(call.store.where("snapshots", "id", call.param("snapshotId")))));
        server.on(8914, "/snapshot/deleteImg.do", call -> {
            JsonObject post = call.store.first("snapshots", "id", call.param("snapshotId"));
            JsonArray pics = post == null ? new JsonArray() : post.getAsJsonArray("picsList");
            for (int i = 0; i < pics.size(); i++) {
                if (text(pics.get(i).getAsJsonObject(), "imgName").equals(call.param("imgName"))) {
                    pics.remove(i);
                    return "true";
                }
            }
            return "false";
        });
        for (JsonObject post : server.getStore().rows("snapshots")) {
            for (JsonElement pic : post.getAsJsonArray("picsList")) {
                String name = text(pic.getAsJsonObject(), "imgName");
                server.serveFile("/snapshot/imageShow/" + name, name);
            }
        }
    }

    /** Keeps the call's uploaded pictures under new names, serves each at prefix + name and returns the names. */
    private static List<String> keep(StandInServer server, Call call, String prefix) {
        List<String> names = new ArrayList<>();
        for (Call.Upload upload : call.uploads) {
            names.add(server.keep(prefix, "", upload));
        }
        return names;
    }

    /** The call's uploaded pictures, kept, as image models [{imgPath}] of a check or a reply. */
    private static JsonArray imgModels(StandInServer server, Call call, String prefix) {
        JsonArray models = new JsonArray();
        for (String name : keep(server, call, prefix)) {
            JsonObject model = new JsonObject();
            model.addProperty("imgPath", prefix + name);
            models.add(model);
        }
        return models;
    }

    /** Serves the seeded pictures [{imgPath}] of a record (files in data/files). */
    private static void servePictures(StandInServer server, JsonArray pictures, String prefix) {
        for (JsonElement picture : pictures) {
            String name = text(picture.getAsJsonObject(), "imgPath").substring(prefix.length());
            server.serveFile(prefix + name, name);
        }
    }
}
