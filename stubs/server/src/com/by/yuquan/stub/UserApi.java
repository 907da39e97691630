// Part of the stand-in server (see StubServer): the user's record, privacy flags, service contact,
// app version, agreements and rules.
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Calls about the signed-in user and the app itself.
 */
class UserApi {
    private static final String[] PROFILE = {"nickname", "real_name", "avatar", "alipay", "alipay_name", "wx_number"};

    /** Serves the call unless the user's account is cancelled. */
    static StubServer.Handler live(JsonObject db, StubServer.Handler handler) {
        return form -> "cancelled".equals(StubServer.str(db.getAsJsonObject("user"), "status"))
                ? StubServer.error(1, "账号已注销") : handler.handle(form);
    }

    static void register(StubServer s) {
        JsonObject db = s.db;
        s.route("/api/user/info", live(db, form -> db.get("user")));
        s.route("/api/user/change", live(db, form -> {
            JsonObject user = db.getAsJsonObject("user");
            for (String key : PROFILE) {
                String value = form.get(key);
                if (value != null && !value.trim().isEmpty()) {
                    user.addProperty(key, value.trim());
                }
            }
            return user;
        }));
        s.route("/api/user/service_qrcode", form -> db.get("service"));
        s.route("/api/user/privacy", form -> db.get("privacy"));
        s.route("/api/user/privacy/set", form -> {
            String type = form.get("type");
            if (!"user".equals(type) && !"order".equals(type)) {
                return StubServer.error(1, "未知的设置项");
            }
            JsonObject privacy = db.getAsJsonObject("privacy");
            privacy.addProperty("if_show_" + type, "1".equals(form.get("hide")) ? "0" : "1");
            return privacy;
        });
        s.route("/api/app/version", form -> {
            JsonObject version = db.getAsJsonObject("app_version").deepCopy();
            version.addProperty("url", s.url() + "/download/app-" + StubServer.str(version, "version") + ".apk");
            return version;
        });
        s.route("/api/app/agreement", form -> {
            JsonObject agreements = db.getAsJsonObject("agreements");
            String type = String.valueOf(form.get("type"));
            return agreements.has(type) ? agreements.get(type) : StubServer.error(1, "没有这份协议");
        });
        s.route("/api/jiaquan/rule", form -> db.get("jiaquan_rule"));
        // the WeChat robot's queue: mode 1 in line, 2 ahead of the line, 3 to moments
        s.route("/api/robot/send", form -> {
            String id = String.valueOf(form.get("goods_id"));
            String mode = String.valueOf(form.get("mode"));
            boolean known = s.goods(id) != null;
            if (!known || !mode.matches("[123]")) {
                return StubServer.error(1, known ? "发送方式错误" : "商品不存在");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("goods_id", id);
            entry.addProperty("mode", Integer.parseInt(mode));
            JsonArray queue = db.getAsJsonArray("robot_queue");
            if ("2".equals(mode)) {
                JsonArray ahead = new JsonArray();
                ahead.add(entry);
                ahead.addAll(queue);
                db.add("robot_queue", ahead);
            } else {
                queue.add(entry);
            }
            return StubServer.ok("2".equals(mode) ? "已插队发送" : "3".equals(mode) ? "已加入朋友圈发送" : "已加入发送队列", entry);
        });

    }
}
