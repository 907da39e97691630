/*
 * Robolectric tests for the account and settings screens. Each screen is reached from the launcher
 * with fromLauncher, or built directly. Values are edited through the app's input dialogs, and the
 * checks cover view text, the StubServer user and settings objects, SharedPreferences and the
 * intents started. Small helpers keep this short: checkOpens and opened tap rows and capture what
 * they start, enter fills and confirms the newest dialog, and user reads a server-side field.
 * Refusal paths come from seeded data or from routes the test replaces with StubServer.error.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.setting.MyAccountnumberSafeActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

public class SettingsTest extends AppTestBase {
    /**
     * Holds the Url object, not copies of its values, so the H5_* fields are read when each check
     * runs.
     */
    private final Url url = Url.getInstance();

    /** Taps each id and checks what it started: a screen class, or an H5 address opened in the web screen. */
    private static void checkOpens(Activity screen, Object... idAndTarget) {
        // Arguments alternate view id and target, so their count must be even, or idAndTarget[i +
        // 1] throws. For example, (R.id.rl_address, url.H5_ADDRESS) compares the url extra, while
        // (R.id.rl_privacy, PrivacySettingsActivity.class) compares the component.
        for (int i = 0; i < idAndTarget.length; i += 2) {
            Intent next = opened(screen, (Integer) idAndTarget[i]);
            if (idAndTarget[i + 1] instanceof String) {
                assertEquals(idAndTarget[i + 1], next.getStringExtra("url"));
            } else {
                assertEquals(((Class<?>) idAndTarget[i + 1]).getName(), next.getComponent().getClassName());
            }
        }
    }

    private static Intent opened(Activity screen, int id) {
        tap(screen.findViewById(id));
        // getNextStartedActivity removes the oldest unread intent. A tap that starts nothing would
        // therefore return an earlier leftover, or null.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Fills the open input dialog and taps 确定. */
    private static void enter(String... entries) {
        // Only the newest dialog is filled, and entries must hold at least one value. With one
        // value, input_second is set to empty, so it never keeps old text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.input_first)).setText(entries[0]);
        ((EditText) dialog.findViewById(R.id.input_second)).setText(entries.length > 1 ? entries[1] : "");
        // After a refusal the dialog stays open, and the isShowing check allows enter to be called
        // on it again.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private String user(String key) {
        // Returns the field as the server stored it, so tests check what a save sent and not only
        // what the screen shows.
        return StubServer.str(server.db.getAsJsonObject("user"), key);
    }

    private static void waitForText(Supplier<TextView> view, String text) {
        // A Supplier is taken so the view field is read on every check of the wait, not once when
        // the call is made.
        waitUntil(() -> text.equals(view.get().getText().toString()));
    }

    @Test
    public void mySettingShowsUserOpensRowsSavesClearsAndSignsOut() throws Exception {
        // A 2048-byte file in the cache dir shows as 2.00KB (2048 / 1024). The same file later
        // proves that tv_clear deletes files.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.0"))) {
            out.write(new byte[2048]);
        }
        // A token is stored so that sign-out can be seen clearing it.
        SharedPreferencesUtils.put(app, "token", "t1");
        MySettingMainActivity screen = fromLauncher("设置");
        waitForText(() -> screen.tvNickname, "小鱼");
        assertEquals("10086", screen.tvUserid.getText().toString());
        assertEquals("xiaoyu_2026", screen.tvWeixinNumber.getText().toString());
        assertEquals("1.0.0", screen.tvVersionValue.getText().toString());
        assertEquals("2.00KB", screen.tvCacheValue.getText().toString());
        // The cached USERINFO carries lv from the loaded user, so the screen writes what it loads
        // back to preferences.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("\"lv\":\"超级会员\""));

        // Four rows open native screens, and rl_address, rl_notice and rl_feedback pass H5
        // addresses in the url extra.
        checkOpens(screen, R.id.rl_setting_ip, SettingIpActivity.class, R.id.rl_address, url.H5_ADDRESS,
                R.id.rl_accountnumber, MyAccountnumberSafeActivity.class, R.id.rl_notice, url.H5_MSG_REMIND,
                R.id.rl_privacy, PrivacySettingsActivity.class, R.id.rl_feedback, url.H5_FEEDBACK);
        Intent agreement = opened(screen, R.id.tv_yhxy);
        assertEquals(AboutAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("2", agreement.getStringExtra("type"));
        // Both agreement links open AboutAgreementActivity; tv_yhxy passes type "2" and tv_ysxy
        // passes "1".
        assertEquals("1", opened(screen, R.id.tv_ysxy).getStringExtra("type"));
        // rl_version names AboutFragment in the fragment extra, which is how FragmentHostActivity
        // picks what to host.
        assertEquals(AboutFragment.class.getName(), opened(screen, R.id.rl_version).getStringExtra("fragment"));

        tap(screen.findViewById(R.id.rl_weixin));
        // rl_weixin starts its screen for a result. receiveResult then feeds back code 2 and
        // wx_number as WeixNumberActivity does, and tvWeixinNumber takes the new value.
        Intent weixin = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(WeixNumberActivity.class.getName(), weixin.getComponent().getClassName());
        shadowOf(screen).receiveResult(weixin, 2, new Intent().putExtra("wx_number", "new_wx"));
        assertEquals("new_wx", screen.tvWeixinNumber.getText().toString());

        tap(screen.findViewById(R.id.rl_nickname));
        enter("大鱼");
        waitForText(() -> screen.tvNickname, "大鱼");
        tap(screen.findViewById(R.id.rl_realname));
        // An empty real name is refused with a toast and the dialog stays up, so the next enter
        // fills the same dialog.
        enter("");
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        enter("李大鱼");
        waitForText(() -> screen.tvRealname, "李大鱼");
        assertEquals("李大鱼", user("real_name"));

        tap(screen.findViewById(R.id.tv_clear));
        // The size is recomputed after clearing, and 0 bytes reads 0.00KB.
        assertEquals("0.00KB", screen.tvCacheValue.getText().toString());
        assertFalse(new File(app.getCacheDir(), "img.0").exists());

        tap(screen.findViewById(R.id.exit_login));
        // Sign-out takes effect only through the dialog's dialog_submit. Afterwards USERINFO and
        // token are empty, MainActivity is started and this screen finishes.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        assertEquals("", SharedPreferencesUtils.get(app, "USERINFO", ""));
        assertEquals("", SharedPreferencesUtils.get(app, "token", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingMainSavesAccountChangesAndOpensServices() {
        SettingMainActivity screen = fromLauncher("账户设置");
        waitForText(() -> screen.nicheng_text, "小鱼");
        assertEquals("13800001234", screen.bingding_mobile_txt.getText().toString());
        // Nothing is bound for the seeded user, so bingding_zfb_txt shows 去绑定 and the other rows
        // show 未绑定 or 未授权.
        assertEquals("去绑定", screen.bingding_zfb_txt.getText().toString());
        assertEquals("未绑定", screen.weixin_binding_right_txt.getText().toString());
        assertEquals("未授权", screen.taobao_shouquan.getText().toString());

        tap(screen.findViewById(R.id.changeNickname));
        enter("大鱼");
        waitForText(() -> screen.nicheng_text, "大鱼");
        assertEquals("大鱼", user("nickname"));
        // right_text_layout only opens a dialog here, and the test leaves it unconfirmed.
        tap(screen.right_text_layout);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(screen.findViewById(R.id.bingding_zfb_layout));
        // The zfb dialog needs both fields. With one value the blank name is refused; with both,
        // the account shows and alipay_name is saved on the server and in USERINFO.
        enter("pay@example.com");
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        enter("pay@example.com", "张小鱼");
        waitForText(() -> screen.zfbNumber_text, "pay@example.com");
        assertEquals("张小鱼", user("alipay_name"));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("pay@example.com"));

        tap(screen.bingding_mobile_layout);
        // 123 fails the phone format check, and the dialog is then refilled with a valid 11-digit
        // number.
        enter("123");
        waitForToast("手机号格式不正确");
        enter("13900002222");
        waitForText(() -> screen.bingding_mobile_txt, "13900002222");
        assertEquals("13900002222", user("mobile"));
        tap(screen.findViewById(R.id.chagedPhone));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(screen.findViewById(R.id.chagedPWD));
        // The old login password is checked: 000000 is refused and 123456 is accepted. 123456 is
        // also what the fresh server accepts as the first field of rl_pay_pwd in
        // refusedCancellationAndPayPasswordKeepTheScreen.
        enter("000000", "abcdef12");
        waitForToast("原密码错误");
        enter("123456", "abcdef12");
        waitForToast("登录密码已修改");
        tap(screen.findViewById(R.id.rl_set_password));
        // The first field is the login password just changed to abcdef12, so this step relies on
        // the one before it. The 6-digit 654321 ends up in settings.pay_password.
        enter("abcdef12", "654321");
        waitForToast("支付密码已设置");
        assertEquals("654321", StubServer.str(server.db.getAsJsonObject("settings"), "pay_password"));

        checkOpens(screen, R.id.bingding_wx_layout, url.H5_BIND_WX, R.id.taobaorenzheng, url.H5_TB_AUTH,
                R.id.messageremind_layout, url.H5_MSG_REMIND, R.id.myLabelLayout, url.H5_MY_LABEL,
                R.id.privacy_settings_layout, PrivacySettingsActivity.class, R.id.setting_ip, SettingIpActivity.class);
        tap(screen.findViewById(R.id.weixNumber_layout));
        assertEquals(WeixNumberActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(screen.findViewById(R.id.checkappupdate));
        // As with AboutFragment in ProfileBasicsTest, the seeded app_version is not newer, so the
        // check reports 已是最新版本.
        waitForToast("已是最新版本");
        tap(screen.findViewById(R.id.setting_clear));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.exit_login));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void accountSafeShowsBindingsBindsAlipayAndCancelsAccount() {
        // Setting tb_auth to 1 before the screen loads makes tvTbAuth read 已授权, while the other
        // bindings stay 未绑定.
        server.db.getAsJsonObject("user").addProperty("tb_auth", 1);
        MyAccountnumberSafeActivity screen = Robolectric.setupActivity(MyAccountnumberSafeActivity.class);
        waitForText(() -> screen.tvMobile, "13800001234");
        assertEquals("未绑定", screen.tvZfb.getText().toString());
        assertEquals("未绑定", screen.tvWx.getText().toString());
        assertEquals("已授权", screen.tvTbAuth.getText().toString());
        checkOpens(screen, R.id.rl_wx, url.H5_BIND_WX, R.id.rl_tb_auth, url.H5_TB_AUTH);

        tap(screen.findViewById(R.id.rl_zfb));
        // On this screen the zfb field takes a phone number plus a name, and user.alipay stores
        // that number.
        enter("13900009999", "张小鱼");
        waitForText(() -> screen.tvZfb, "13900009999");
        assertEquals("13900009999", user("alipay"));
        tap(screen.findViewById(R.id.rl_mobile));
        enter("13900008888");
        waitForText(() -> screen.tvMobile, "13900008888");

        tap(screen.findViewById(R.id.rl_account_cancellation));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog, and user status stays normal.
        tap(confirm.findViewById(R.id.dialog_cancel));
        assertFalse(confirm.isShowing());
        assertEquals("normal", user("status"));
        tap(screen.findViewById(R.id.rl_account_cancellation));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        // After submit the server marks the user cancelled, USERINFO is cleared, MainActivity is
        // started and the screen finishes. Waiting on isFinishing orders these checks after the
        // reply.
        waitUntil(screen::isFinishing);
        assertEquals("cancelled", user("status"));
        assertEquals("", SharedPreferencesUtils.get(app, "USERINFO", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After the reset, a later load of SettingMainActivity reports the cancelled account with
        // the 账号已注销 toast.
        ShadowToast.reset();
        Robolectric.setupActivity(SettingMainActivity.class);
        waitForToast("账号已注销");
    }

    /**
     * With /api/user/cancel returning an error, the server's message becomes the toast, the screen
     * stays open and the cached user 10086 remains.
     */
    @Test
    public void refusedCancellationAndPayPasswordKeepTheScreen() {
        server.route("/api/user/cancel", form -> StubServer.error(1, "有未结算的佣金"));
        MyAccountnumberSafeActivity screen = Robolectric.setupActivity(MyAccountnumberSafeActivity.class);
        waitForText(() -> screen.tvMobile, "13800001234");
        tap(screen.findViewById(R.id.rl_account_cancellation));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        waitForToast("有未结算的佣金");
        assertFalse(screen.isFinishing());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("10086"));

        tap(screen.findViewById(R.id.rl_pay_pwd));
        // 12ab fails the six-digit rule, so the dialog stays open and settings.pay_password stays
        // empty.
        enter("123456", "12ab");
        waitForToast("支付密码需为6位数字");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", StubServer.str(server.db.getAsJsonObject("settings"), "pay_password"));
    }
}
