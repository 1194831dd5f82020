/*
 * Part of the stand-in backend (see StandInServer): the endpoints of settings and help (activity/setting).
 * Users and organisations come from core.json; app versions, the operation manual and the notice text
 * from setting.json; the manual and the update archive are seeded files (data/files), the download
 * QR code is drawn here with zxing.
 */
package server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class SettingApi {
    static void register(StandInServer server) {
        // 用户信息: 所在机构名称
        server.on(8914, "/user/appSelectById.do", call -> {
            Map<String, String> reply = new HashMap<>();
            JsonObject user = call.store.user(call.param("userId"));
            if (user == null) {
                reply.put("success", "0");
                return reply;
            }
            JsonObject org = call.store.org(user.get("orgId").getAsString());
            reply.put("success", "1");
            reply.put("userName", user.get("userName").getAsString());
            reply.put("orgName", org == null ? "" : org.get("name").getAsString());
            return reply;
        });

        // 修改密码: 原密码对才改
        server.on(8914, "/user/appUpdatePWD.do", call -> {
            Map<String, String> reply = new HashMap<>();
            JsonObject user = call.store.user(call.param("userId"));
            if (user == null || !user.get("password").getAsString().equals(call.param("oldPwd"))) {
                reply.put("success", "0");
                reply.put("message", "原密码错误");
                return reply;
            }
            user.addProperty("password", call.param("newPwd"));
            reply.put("success", "1");
            reply.put("message", "密码修改成功");
            return reply;
        });

        // 上传头像: 保存文件, 用户的 photo 改为新文件名
        server.on(8914, "/user/updatePhoto.do", call -> {
            JsonObject user = call.store.user(call.param("userId"));
            if (user == null || call.uploads.isEmpty()) {
                throw new IllegalArgumentException("no user or no file");
            }
            String name = server.keep(null, "photo_" + user.get("userId").getAsString() + "_", call.uploads.get(0));
            user.addProperty("photo", name);
            Map<String, String> reply = new HashMap<>();
            reply.put("success", "1");
            reply.put("photo", name);
            return reply;
        });

        // 图片 (头像, 二维码)
        server.on(8914, "/imageManage/show.do", call -> file(call, call.param("fileName")));

        // 最新版本
        server.on(8914, "/appUpdate/appVersionMsg.do", call -> {
            Map<String, String> reply = new HashMap<>();
            JsonObject latest = latestVersion(call);
            if (latest == null) {
                reply.put("success", "0");
                return reply;
            }
            reply.put("success", "1");
            reply.put("version", latest.get("version").getAsString());
            reply.put("download", "/appUpdate/downloadApp.do");
            reply.put("description", latest.get("description").getAsString());
            return reply;
        });

        // 下载最新版本的安装包 (表单或地址栏参数 type, appLogo)
        server.on(8914, "/appUpdate/downloadApp.do", call -> {
            JsonObject latest = latestVersion(call);
            if (latest == null) {
                throw new FileNotFoundException("no version for type " + call.param("type"));
            }
            return file(call, latest.get("fileName").getAsString());
        });

        // 下载二维码: 内容为安装包的下载地址
        server.on(8914, "/appUpdate/byQrcodeLoadApp.do", call -> {
            call.store.putFile("qrcode_app.png", qrCode("http://203.0.113.10:8914/imp/appUpdate/downloadApp.do?type=1&appLogo=1"));
            JsonObject reply = StandInServer.success(true, null);
            reply.addProperty("path", "/imageManage/show.do?fileName=qrcode_app.png");
            return reply;
        });

        // 操作手册
        server.on(8914, "/operationManual/appShowOperationManual.do", call -> {
            JsonObject reply = new JsonObject();
            JsonObject manual = call.store.rows("operationManuals").isEmpty() ? null : call.store.rows("operationManuals").get(0);
            reply.addProperty("success", manual != null);
            if (manual != null) {
                reply.addProperty("path", "/operationManual/download.do?fileName=" + manual.get("fileName").getAsString());
            }
            return reply;
        });

        server.on(8914, "/operationManual/download.do", call -> file(call, call.param("fileName")));

        // 注意事项: 一段文字, 各条以全角分号分隔
        server.on(8914, "/operationManual/appShowNoticeMatters.do", call -> {
            JsonObject reply = new JsonObject();
            JsonObject notice = call.store.rows("noticeMatters").isEmpty() ? null : call.store.rows("noticeMatters").get(0);
            reply.addProperty("noticeMatters", notice == null ? "" : notice.get("noticeMatters").getAsString());
            return reply;
        });
    }

    /** A PNG of the QR code of text. */
    static byte[] qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The newest version row of the app given by type and appLogo, or null. */
    private static JsonObject latestVersion(Call call) {
        JsonObject latest = null;
        for (JsonObject row : call.store.where("appVersions", "type", call.param("type"))) {
            if (row.get("appLogo").getAsString().equals(call.param("appLogo"))
                    && (latest == null || row.get("version").getAsDouble() > latest.get("version").getAsDouble())) {
                latest = row;
            }
        }
        return latest;
    }

    private static Call.Raw file(Call call, String name) throws FileNotFoundException {
        byte[] bytes = name == null ? null : call.store.file(name);
        if (bytes == null) {
            throw new FileNotFoundException("no stored file named '" + name + "'");
        }
        return new Call.Raw(bytes, Call.type(name));
    }
}
