/*
 * Robolectric tests that drive the profile-area screens end to end. Each test builds an activity,
 * or hosts a fragment in FragmentHostActivity, and taps its views. It then checks the visible
 * text, the intents started, toasts, SharedPreferences and the StubServer db. The server, the app
 * context and the tap, waitUntil and waitForToast helpers are inherited from AppTestBase. Tests
 * use waitUntil wherever a value comes back from the server, and assert straight after a tap when
 * the change is local to the screen.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.jiaquan.JiaquanFenhongActivity;
import com.by.yuquan.app.myselft.jiaquan.JiaquanGuizeActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.stub.StubServer;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ProfileBasicsTest extends AppTestBase {

    /**
     * Runs the screen through setup() (create, start, resume) so its views exist before the test
     * reads them. Intents captured with getNextStartedActivity are opened here exactly as the
     * previous screen built them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Builds the launch intent with FragmentHostActivity.intent, as another screen would. Tests
     * then fetch the fragment from R.id.fragment_container.
     */
    private static FragmentHostActivity host(Activity from, Class<? extends android.support.v4.app.Fragment> fragment) {
        return open(FragmentHostActivity.class, FragmentHostActivity.intent(from, fragment));
    }

    /**
     * The row list is compared in full, so adding, dropping or reordering a launcher row in
     * MainActivity fails here. The 关于我们 row is then followed through to the title bar of the
     * hosted screen.
     */
    @Test
    public void launcherListsTopScreensAndOpensThem() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.main_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        assertEquals(java.util.Arrays.asList("设置", "账户设置", "我的订单", "收藏", "我的粉丝", "我的收益", "我的收益（二）",
                "集分宝提现", "提现", "加权分红", "关于我们", "联系客服"), rows);
        int about = rows.indexOf("关于我们");
        // The click passes a null view and uses the row index as both position and id. It still
        // opens the screen, so the row's handler does not depend on the clicked view.
        list.performItemClick(null, about, about);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is reused rather than a new one, which proves its extras alone
        // choose the fragment and the title.
        FragmentHostActivity screen = open(FragmentHostActivity.class, next);
        assertEquals("关于我们", ((TextView) screen.findViewById(R.id.titleBar_title)).getText().toString());
    }

    /**
     * Covers both host modes: zhengshi selects a fixed base address, and zidingyi a custom one
     * taken from serviceUrl and h5Url.
     */
    @Test
    public void settingIpSwitchesHostAndKeepsIt() {
        SettingIpActivity screen = Robolectric.setupActivity(SettingIpActivity.class);
        // Custom is the checked option on open, so tapping zhengshi is what unchecks it and hides
        // zidingyi_layout.
        assertTrue(screen.zidingyi.isChecked());
        tap(screen.zhengshi);
        assertFalse(screen.zidingyi.isChecked());
        assertEquals(View.GONE, screen.zidingyi_layout.getVisibility());
        tap(screen.findViewById(R.id.submit));
        assertEquals("http://api-prod.example/api/user/info", Url.getInstance().USER_INFO);
        // The fixed host is saved as ip_state 1, and the default 2 passed to get would only appear
        // if nothing was saved. RunApp.pointAppAt stores 3 for the custom host.
        assertEquals(1, SharedPreferencesUtils.get(app, "ip_state", 2));
        tap(screen.zidingyi);
        assertEquals(View.VISIBLE, screen.zidingyi_layout.getVisibility());
        // The API base is entered as a full URL, and endpoint paths are appended to it; for
        // example, <server>/v2 becomes <server>/v2/api/user/info.
        screen.serviceUrl.setText(server.url() + "/v2");
        screen.h5Url.setText(server.url() + "/h5");
        tap(screen.findViewById(R.id.submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Url url = Url.getInstance();
        assertEquals(server.url() + "/v2", url.BASEURL);
        assertEquals(server.url() + "/v2/api/user/info", url.USER_INFO);
        // BASEURL is corrupted and AppApplication.onCreate is rerun. This proves the endpoints are
        // rebuilt from the saved preferences and not kept from the in-memory Url. If submit did
        // not save, USER_INFO would not come back to the /v2 value.
        url.BASEURL = "elsewhere";
        ((AppApplication) app).onCreate();
        assertEquals(server.url() + "/v2/api/user/info", url.USER_INFO);
        assertEquals(server.url() + "/h5", url.BASE_HTML_URL);
    }

    /**
     * The rules link is the title bar's right text. Its screen fills rich_text from a server
     * reply, so the test waits for 加权分配 to appear instead of asserting at once.
     */
    @Test
    public void jiaquanOpensRulesFromServer() {
        JiaquanFenhongActivity screen = Robolectric.setupActivity(JiaquanFenhongActivity.class);
        assertEquals("加权分红", ((TextView) screen.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("规则", screen.right_text.getText().toString());
        tap(screen.right_text_layout);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(JiaquanGuizeActivity.class.getName(), next.getComponent().getClassName());
        Activity rules = open(JiaquanGuizeActivity.class, next);
        TextView text = rules.findViewById(R.id.rich_text);
        waitUntil(() -> text.getText().toString().contains("加权分配"));
    }

    /**
     * Runs AboutFragment twice: first with the server version equal to the app's 1.0.0, which
     * shows 暂无更新, and then with a newer one.
     */
    @Test
    public void aboutChecksUpdateShowsVersionsAndAgreements() {
        FragmentHostActivity screen = host(Robolectric.setupActivity(MainActivity.class), AboutFragment.class);
        AboutFragment about = (AboutFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("1.0.0", about.version.getText().toString());
        waitUntil(() -> "暂无更新".equals(about.isupdate_app_txt.getText().toString()));
        tap(about.rl_version);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The version dialog puts the app version and the interface version 3.0 on separate lines.
        assertEquals("App版本：1.0.0\n接口版本：3.0", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        tap(screen.findViewById(R.id.userxieyi));
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        // AboutAgreementActivity gets type "2" from userxieyi; SettingsTest shows "1" coming from
        // tv_ysxy.
        assertEquals("2", agreement.getStringExtra("type"));
        Activity page = open(AboutAgreementActivity.class, agreement);
        waitUntil(() -> "用户协议".equals(((TextView) page.findViewById(R.id.titleBar_title)).getText().toString()));

        // The update check runs when the fragment loads. The screen already shown keeps 暂无更新, so a
        // new host is opened after raising app_version to 1.10.0.
        server.db.getAsJsonObject("app_version").addProperty("version", "1.10.0");
        FragmentHostActivity again = host(screen, AboutFragment.class);
        AboutFragment newer = (AboutFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> "发现新版本".equals(newer.isupdate_app_txt.getText().toString()));
        tap(again.findViewById(R.id.updateApp));
        // The download intent appears only after the update request returns.
        // peekNextStartedActivity waits for it without consuming it, and getNextStartedActivity
        // then takes it.
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent download = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The ACTION_VIEW data is the apk for the new version under the server's URL:
        // /download/app-1.10.0.apk.
        assertEquals(server.url() + "/download/app-1.10.0.apk", download.getDataString());
    }

    @Test
    public void customerServiceCopiesWechatAndHidesBanner() {
        FragmentHostActivity screen = host(Robolectric.setupActivity(MainActivity.class), CustomerServiceFragment.class);
        CustomerServiceFragment service = (CustomerServiceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> "kefu_8899".equals(service.service_weixin.getText().toString()));
        assertEquals("服务时间：周一至周日 09:00-21:00", service.service_time.getText().toString());
        // With checkActivities(true), Robolectric makes startActivity throw when no activity can
        // handle the intent. The app launch that follows the copy therefore fails and shows the
        // 打开微信失败 toast.
        shadowOf(screen.getApplication()).checkActivities(true);
        tap(screen.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_8899", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("打开微信失败", ShadowToast.getTextOfLatestToast());
        View banner = screen.findViewById(R.id.rl_partA);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The clipboard is cleared so btn_goAdd must copy the id itself, instead of leaving the
        // earlier fuzhi copy in place.
        clipboard.clearPrimaryClip();
        tap(screen.findViewById(R.id.btn_goAdd));
        assertEquals("kefu_8899", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.GONE, banner.getVisibility());
        // The banner is made visible again by hand so that iv_closeWin is seen to hide it on its
        // own.
        banner.setVisibility(View.VISIBLE);
        tap(screen.findViewById(R.id.iv_closeWin));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void weixNumberSavesOnServerAndReturnsIt() {
        JsonObject cached = new JsonObject();
        cached.addProperty("wx_number", "old_wx");
        // USERINFO holds the cached user as a JSON string, and the screen prefills weixNumber from
        // its wx_number field.
        SharedPreferencesUtils.put(app, "USERINFO", cached.toString());
        ActivityController<WeixNumberActivity> controller = Robolectric.buildActivity(WeixNumberActivity.class).setup();
        WeixNumberActivity screen = controller.get();
        assertEquals("old_wx", screen.weixNumber.getText().toString());
        // clearEdit empties the field and hides itself. Setting text again makes it visible, as
        // the check after setText shows.
        tap(screen.clearEdit);
        assertEquals(View.GONE, screen.clearEdit.getVisibility());
        tap(screen.findViewById(R.id.submit));
        // An empty number is refused with a toast, and the screen stays open.
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());
        screen.weixNumber.setText("new_wx");
        assertEquals(View.VISIBLE, screen.clearEdit.getVisibility());
        tap(screen.findViewById(R.id.submit));
        // Finishing follows the server's reply, so waiting on isFinishing puts the db, cache and
        // result checks after the save.
        waitUntil(screen::isFinishing);
        assertEquals("new_wx", StubServer.str(server.db.getAsJsonObject("user"), "wx_number"));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("\"wx_number\":\"new_wx\""));
        // Result code 2 with the wx_number extra is what MySettingMainActivity reads back in
        // SettingsTest through receiveResult.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("new_wx", shadowOf(screen).getResultIntent().getStringExtra("wx_number"));
    }

    /**
     * The same save with no USERINFO stored, so a missing cached user must block neither the
     * request nor the result intent.
     */
    @Test
    public void weixNumberSavesWithNoCachedUser() {
        WeixNumberActivity screen = Robolectric.setupActivity(WeixNumberActivity.class);
        screen.weixNumber.setText("new_wx");
        tap(screen.findViewById(R.id.submit));
        waitUntil(screen::isFinishing);
        assertEquals("new_wx", StubServer.str(server.db.getAsJsonObject("user"), "wx_number"));
        assertEquals("new_wx", shadowOf(screen).getResultIntent().getStringExtra("wx_number"));
    }

    @Test
    public void privacySwitchesFollowServerAndRevertOnRefusal() {
        PrivacySettingsActivity screen = Robolectric.setupActivity(PrivacySettingsActivity.class);
        SwitchButton user = screen.findViewById(R.id.sb_ios_grxxyc);
        SwitchButton order = screen.findViewById(R.id.sb_ios_ddyc);
        // The switches start from the server's privacy values, so order becomes checked only after
        // loading, while user stays off.
        waitUntil(order::isChecked);
        assertFalse(user.isChecked());
        tap(user);
        // Turning user on stores if_show_user "0". A checked switch pairs with "0" on the server,
        // as if_show_order "0" with order checked shows below.
        waitUntil(() -> "0".equals(StubServer.str(server.db.getAsJsonObject("privacy"), "if_show_user")));
        assertTrue(user.isChecked());

        // From here the set route returns error code 1. The tap on order must then be undone on
        // screen, and if_show_order must stay "0".
        server.route("/api/user/privacy/set", form -> StubServer.error(1, "refused"));
        tap(order);
        waitForToast("设置失败,请重试");
        assertTrue(order.isChecked());
        assertEquals("0", StubServer.str(server.db.getAsJsonObject("privacy"), "if_show_order"));

        // gxhtj is on by default; its off state is kept in the gexinghua preference as "0",
        // against the default "1".
        SwitchButton personal = screen.findViewById(R.id.sb_ios_gxhtj);
        assertTrue(personal.isChecked());
        tap(personal);
        assertEquals("0", SharedPreferencesUtils.get(app, "gexinghua", "1"));

        // a network failure also turns the switch back
        server.stop();
        // The reset lets the next waitForToast match a new toast, not the one left by the refused
        // request.
        ShadowToast.reset();
        tap(user);
        waitForToast("设置失败,请重试");
        assertTrue(user.isChecked());
    }
}
