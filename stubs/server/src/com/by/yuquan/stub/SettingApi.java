// Part of the stand-in server (see StubServer): the account settings (mobile, login and pay passwords, cancellation).
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

/**
 * Account calls of the settings screens; the passwords live under "settings", the rest in "user".
 */
class SettingApi {
    static void register(StubServer s) {
        JsonObject db = s.db;
        JsonObject settings = db.getAsJsonObject("settings");
        s.route("/api/user/mobile", form -> {
            String mobile = String.valueOf(form.get("mobile")).trim();
            if (!mobile.matches("1\\d{10}")) {
                return StubServer.error(1, "手机号格式不正确");
            }
            JsonObject user = db.getAsJsonObject("user");
            user.addProperty("mobile", mobile);
            return StubServer.ok("手机号已更换", user);
        });
        s.route("/api/user/password", withLogin(settings, "old_password", "原密码错误", form -> {
            String password = String.valueOf(form.get("password"));
            if (password.length() < 6 || password.length() > 20) {
                return StubServer.error(1, "新密码需6-20位");
            }
            settings.addProperty("password", password);
            return StubServer.ok("密码已修改", null);
        }));
        s.route("/api/user/pay_password", withLogin(settings, "password", "登录密码错误", form -> {
            String payPassword = String.valueOf(form.get("pay_password"));
            if (!payPassword.matches("\\d{6}")) {
                return StubServer.error(1, "支付密码需为6位数字");
            }
            settings.addProperty("pay_password", payPassword);
            return StubServer.ok("支付密码已设置", null);
        }));
        s.route("/api/user/cancel", UserApi.live(db, form -> {
            db.getAsJsonObject("user").addProperty("status", "cancelled");
            return StubServer.ok("账号已注销", null);
        }));
    }

    /** Runs the call once the form's field holds the login password, else refuses with wrong. */
    private static StubServer.Handler withLogin(JsonObject settings, String field, String wrong, StubServer.Handler handler) {
        return form -> StubServer.str(settings, "password").equals(form.get(field))
                ? handler.handle(form) : StubServer.error(1, wrong);
    }
}
