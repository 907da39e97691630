/*
 * Robolectric tests open the three ShopInfoBaseActivity subclasses with a goods_id extra and check
 * three things: what each screen shows, what it writes to the stub server's collection lists, and
 * which screens its buttons start. open() builds a screen and waits until its title fills or the
 * screen finishes, so an unknown id returns instead of stalling the wait. started() consumes the
 * next started intent, so each tap that starts a screen must be read exactly once, in order. Some
 * tests change server.db or a route before opening, so the first load already sees the change.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.shopinfo.ShopInfoBaseActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaoBaoCommentFragment;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.Url;
import com.by.yuquan.stub.StubServer;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailTest extends AppTestBase {
    /**
     * Coupon link expected for goods 1001. It appears both as the data of the outside-app intent
     * and as the url extra of the in-app web view.
     */
    private static final String COUPON_1001 = "https://uland.taobao.com/coupon/edetail?itemId=610001001&activityId=c1001";

    private <T extends ShopInfoBaseActivity> T open(Class<T> screen, String goodsId) {
        T s = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("goods_id", goodsId)).setup().get();
        // Also waiting on isFinishing covers goods the server does not know: that screen finishes
        // without ever setting goodName, so a title-only wait would never be met.
        waitUntil(() -> s.goodName.getText().length() > 0 || s.isFinishing());
        return s;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private String list(String name) {
        // Reads the stub's collection arrays directly and returns them as compact JSON such as
        // [1001,2001], so assertions see what the screens sent to the server.
        return server.db.getAsJsonObject("collection").getAsJsonArray(name).toString();
    }

    /** The next screen started: its class and that extra. */
    private static String started(Activity from, String extra) {
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following start. If nothing was started it returns null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getShortClassName drops the package prefix when it matches the app package, hence
        // expected values that begin with a dot, such as .shopinfo.ShareActivity.
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra(extra);
    }

    @Test
    public void eachScreenShowsItsGoodsAndRecordsAFootprint() {
        ShopTaobaoInfoactivity tb = open(ShopTaobaoInfoactivity.class, "1001");
        assertEquals("加厚珊瑚绒四件套 冬季保暖床品", text(tb.goodName));
        assertEquals("99.00", text(tb.shopinfo_jiage_x));
        assertEquals("原价¥129.00", text(tb.shopinfo_jiage_y));
        assertEquals("30元", text(tb.shopinfo_yhq_num));
        assertEquals("使用期限：2026-12-01 至 2026-12-31", text(tb.coupon_at_time));
        assertEquals(3, tb.shopinfo_banner.getAdapter().getCount());
        // 99.00 x commission 20%: the user (level 2) gets half, 运营商 70%
        assertEquals("9.90", text(tb.share_zhuan_new));
        // Both figures start from 19.80 (99.00 x 20%): half of it gives 9.90, and 70% of it gives
        // 13.86.
        assertEquals("13.86", text(tb.shengjizhuan_zhuan));
        assertEquals("暖居家纺旗舰店", text(tb.commentFragment.shopName));
        // Opening 1001 puts it at the front of footprints, ahead of the entries already listed.
        assertEquals("[1001,3001,1002]", list("footprints"));

        ShopJingDongInfoactivity jd = open(ShopJingDongInfoactivity.class, "2001");
        assertEquals("京东自营 无线蓝牙耳机 降噪版", text(jd.goodName));
        assertEquals("249.00", text(jd.shopinfo_jiage_x));
        assertEquals("50元", text(jd.shopinfo_yhq_num));
        assertEquals("京东自营数码店", text(jd.shopName_txt));
        assertEquals("https://item.m.jd.com/product/720002001.html", jd.shopdetailsfragment_webveiw.getUrl());

        ShopPddInfoactivity pdd = open(ShopPddInfoactivity.class, "3001");
        assertEquals("16.90", text(pdd.shopinfo_jiage_x));
        assertEquals("原价¥19.90", text(pdd.shopinfo_jiage_y));
        assertEquals("果园直供店", text(pdd.shopName));
        assertEquals("4.7", text(pdd.score_1));
        // Opening 2001 and then 3001 leaves four entries. 3001 was already listed, so it moves to
        // the front instead of appearing twice.
        assertEquals("[3001,2001,1001,1002]", list("footprints"));
    }

    @Test
    public void collectTogglesOnTheServerAndShareOpensWithTheGoods() {
        ShopPddInfoactivity s = open(ShopPddInfoactivity.class, "3001");
        assertEquals("收藏", text(s._colletion_txt));
        tap(s.findViewById(R.id._colletion_layout));
        waitUntil(() -> "已收藏".equals(text(s._colletion_txt)));
        // Collecting puts 3001 at the front of collected. The second tap must remove only 3001 and
        // leave 1001 and 2001 in their order.
        assertEquals("[3001,1001,2001]", list("collected"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        tap(s.findViewById(R.id._colletion_layout));
        waitUntil(() -> "收藏".equals(text(s._colletion_txt)));
        assertEquals("[1001,2001]", list("collected"));
        tap(s.share_layout);
        // The share layout on ShopPddInfoactivity starts ShareActivity, while on
        // ShopTaobaoInfoactivity it starts ShareActivityV3_2. Both pass goods_id.
        assertEquals(".shopinfo.ShareActivity 3001", started(s, "goods_id"));
    }

    @Test
    public void copyCouponRobotUpgradeAndHome() {
        ShopTaobaoInfoactivity s = open(ShopTaobaoInfoactivity.class, "1001");
        tap(s.copy_bu);
        ClipboardManager clipboard = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        // copy_bu copies the goods' description text, not its title, to the clipboard.
        assertEquals("法兰绒双面加厚，亲肤不掉毛，多色可选。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tap(s.purchase_btn);
        // The buy button names an outside package and carries the coupon link as data. With
        // activity checks still off, Robolectric records the start without resolving it.
        Intent inApp = shadowOf(s).getNextStartedActivity();
        assertEquals("com.taobao.taobao", inApp.getPackage());
        assertEquals(COUPON_1001, inApp.getDataString());
        // From here on Robolectric throws ActivityNotFoundException for any start nothing can
        // resolve. The coupon tap that follows is expected to open the same link in
        // AutoWebViewActivity1 inside the app.
        shadowOf(s.getApplication()).checkActivities(true);
        tap(s.ongetyhqlayout);
        assertEquals(".webview.AutoWebViewActivity1 " + COUPON_1001, started(s, "url"));

        tap(s.findViewById(R.id.auto_send_chadui_iv));
        waitForToast("已插队发送");
        // The auto_send_chadui_iv button sends goods 1001 with mode 2, and the stub stores that as
        // the first robot_queue entry.
        assertEquals("{\"goods_id\":\"1001\",\"mode\":2}", server.db.getAsJsonArray("robot_queue").get(0).toString());
        // After rerouting, the robot endpoint refuses, so the next send must show the server's
        // message as a toast.
        server.route("/api/robot/send", form -> StubServer.error(1, "机器人未登录"));
        tap(s.findViewById(R.id.auto_send_pyq_iv));
        waitForToast("机器人未登录");

        tap(s.share_layout);
        assertEquals(".shopinfo.ShareActivityV3_2 1001", started(s, "goods_id"));

        tap(s.shegnjiyunyingshang);
        // The upgrade button opens the address held in Url's UPGRADE_H5 field in the in-app web
        // view.
        assertEquals(".webview.AutoWebViewActivity1 " + Url.getInstance().UPGRADE_H5, started(s, "url"));
        tap(s.findViewById(R.id.home_layout));
        // Home starts MainActivity and also finishes this screen.
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void reviewPartShowsFirstReviewAndScoresAndOpensPages() {
        ShopTaobaoInfoactivity s = open(ShopTaobaoInfoactivity.class, "1001");
        // The base class exposes commentFragment, so it is cast to reach the review views of
        // ShopTaoBaoCommentFragment.
        ShopTaoBaoCommentFragment c = (ShopTaoBaoCommentFragment) s.commentFragment;
        assertEquals("宝贝评论(128)", text(c.totalCount));
        assertEquals("t***1", text(c.userName));
        assertEquals("很厚实，颜色和图片一样。", text(c.pinglun_content));
        // Date and spec text are joined by two spaces in the expected line.
        assertEquals("2026-12-05  颜色:灰色;尺寸:1.8m", text(c.time_goodinfo));
        // The nine-grid of the first review is expected to hold two children.
        assertEquals(2, c.shopcomment_layout_nine_grid.getChildCount());
        assertEquals("4.9", text(c.score_2));
        // The source icon is checked by the drawable resource it was created from.
        assertEquals(R.mipmap.taobao_icon, shadowOf(c.form_shop_icon_img.getDrawable()).getCreatedFromResId());
        tap(c.getView().findViewById(R.id.lookcomment));
        // lookcomment, gotoshopgoods_list and gotoShop each start a web view with a url extra. The
        // two shop links differ only by the #list fragment, and the review page uses
        // AutoTitleWebViewActiuvity from the google package.
        assertEquals(".webview.google.AutoTitleWebViewActiuvity https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=610001001", started(s, "url"));
        tap(c.gotoshopgoods_list);
        assertEquals(".webview.AutoTitleWebViewActivity1 https://shop.m.taobao.com/shop/shop_index.htm?shop_id=51001#list", started(s, "url"));
        tap(c.gotoShop);
        assertEquals(".webview.AutoTitleWebViewActivity1 https://shop.m.taobao.com/shop/shop_index.htm?shop_id=51001", started(s, "url"));

        ShopPddInfoactivity pdd = open(ShopPddInfoactivity.class, "3001");
        // ShopPddInfoactivity's gotoShop builds a different shop link, keyed by mall_id.
        tap(pdd.gotoShop);
        assertEquals(".webview.AutoTitleWebViewActivity1 https://mobile.yangkeduo.com/mall_page.html?mall_id=73001", started(pdd, "url"));
    }

    @Test
    public void noCouponReviewsOrScoresTopLevelAndUnknownGoods() {
        // Level 3 is set before opening, and the screen must then hide rl_shengji, as at the top
        // level.
        server.db.getAsJsonObject("user").addProperty("lv_id", 3);
        // Emptying the shop score array of goods 1002 must make the comment part show
        // ll_no_dp_detail and hide rl_score1.
        server.goods("1002").getAsJsonObject("shop").add("score", new JsonArray());
        ShopTaobaoInfoactivity milk = open(ShopTaobaoInfoactivity.class, "1002");
        // For couponless goods 1002, noquna_txt shows, the coupon block is hidden and the price
        // hint reads 到手价.
        assertEquals(View.VISIBLE, milk.noquna_txt.getVisibility());
        assertEquals(View.GONE, milk.youhuaquan_layout.getVisibility());
        assertEquals("到手价", text(milk.quanhou_tishi_txt));
        assertEquals(View.GONE, milk.rl_shengji.getVisibility());
        ShopTaoBaoCommentFragment c = (ShopTaoBaoCommentFragment) milk.commentFragment;
        assertEquals(View.VISIBLE, c.ll_no_pl_detail.getVisibility());
        assertEquals(View.GONE, c.ll_ok_pl_detail.getVisibility());
        assertEquals(View.VISIBLE, c.ll_no_dp_detail.getVisibility());
        assertEquals(View.GONE, c.rl_score1.getVisibility());

        // For unknown id 9999, open() returns because the screen finishes after the 商品不存在 toast.
        ShopJingDongInfoactivity unknown = open(ShopJingDongInfoactivity.class, "9999");
        assertTrue(unknown.isFinishing());
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        // Footprints hold only goods that loaded: 1002 sits at the front, and 9999 is never added.
        assertEquals("[1002,3001]", list("footprints"));
    }
}
