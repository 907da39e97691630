/*
 * Robolectric tests for the two goods share screens, ShareActivity and ShareActivityV3_2. Each
 * screen is started with a goods_id and loads its share material from the server. The tests check
 * the prices, the tishi caption, clipboard copies, saved image files and the robot_queue entries
 * the screen produces. Seeded goods 2001, 1001 and 1002 drive the main branches. Tests change a
 * goods entry or replace a route to reach the hidden-row and refusal branches.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.shopinfo.ShareActivity;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.stub.StubServer;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ShareTest extends AppTestBase {

    /** A share screen as goods detail starts it; waits for the material. */
    private static <T extends Activity> T open(Class<T> screen, String goodsId) {
        // A null goodsId still puts the goods_id key, with a null value.
        Intent intent = new Intent().putExtra("goods_id", goodsId);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // With an id, setup returns before the material arrives. The wait therefore ends when the
        // title fills or the screen closes on a refusal. With null the screen closes during setup,
        // so there is nothing to wait for.
        if (goodsId != null) {
            waitUntil(() -> text(activity, R.id.title).length() > 0 || activity.isFinishing());
        }
        return activity;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.listView);
        // findViewHolderForAdapterPosition only finds rows that are laid out, so this works for
        // visible rows. share_check is the view that toggles an image.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.share_check);
    }

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void screensShowMaterialOrCloseWithoutGoods() {
        ShareActivity jd = open(ShareActivity.class, "2001");
        assertEquals("京东自营 无线蓝牙耳机 降噪版", text(jd, R.id.title));
        assertEquals("¥299.00", text(jd, R.id.tv_before_price));
        assertEquals("249.00", text(jd, R.id.tv_after_price));
        assertEquals("50元券", text(jd, R.id.home_tuijian_jiage));
        // For goods 2001 the source logo is built from R.mipmap.jidong_icon, and the list holds 3
        // images.
        assertEquals(R.mipmap.jidong_icon, shadowOf(((ImageView) jd.findViewById(R.id.from_logo)).getDrawable()).getCreatedFromResId());
        assertEquals(3, ((RecyclerView) jd.findViewById(R.id.listView)).getAdapter().getItemCount());
        assertTrue(text(jd, R.id.tishi).endsWith("【推荐理由】主动降噪，30小时续航。"));

        ShareActivityV3_2 taobao = open(ShareActivityV3_2.class, "1001");
        assertEquals("¥9.90", text(taobao, R.id.zaisheng_txt));
        assertEquals(server.url() + "/download/app.apk?goods_id=1001", text(taobao, R.id.downloadpath_txt));
        // The caption carries lingquan_txt after 【淘口令】, and 已选1张 shows one image is selected on
        // open.
        assertTrue(text(taobao, R.id.tishi).contains("【淘口令】" + text(taobao, R.id.lingquan_txt)));
        assertEquals("已选1张", text(taobao, R.id.selectImg_txt));

        ShareActivityV3_2 tmall = open(ShareActivityV3_2.class, "1002");
        assertEquals("89.90", text(tmall, R.id.tv_after_price));
        // For goods 1002 the after-price shows 89.90 and the top coupon row is hidden.
        assertEquals(View.GONE, tmall.findViewById(R.id.top_coupon_money_layout).getVisibility());

        ShareActivity none = open(ShareActivity.class, null);
        // Without an id the screen shows 商品不存在 and finishes.
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void copiesTextAndOptionsChangeIt() {
        ShareActivityV3_2 screen = open(ShareActivityV3_2.class, "1001");
        tap(screen.findViewById(R.id.copy_wenan_button));
        assertEquals(text(screen, R.id.tishi), clipboard());
        // copy_wenan_button copies the whole caption, including the 【预估收益】 line with the same
        // ¥9.90 as zaisheng_txt.
        assertTrue(clipboard().contains("【预估收益】¥9.90"));
        // show_shouyi_box drops the earnings line and hides zaisheng_layout. show_tkl_box likewise
        // drops the token while keeping 【下载地址】.
        tap(screen.findViewById(R.id.show_shouyi_box));
        assertFalse(text(screen, R.id.tishi).contains("收益"));
        assertEquals(View.GONE, screen.findViewById(R.id.zaisheng_layout).getVisibility());
        String tkl = text(screen, R.id.lingquan_txt);
        tap(screen.findViewById(R.id.cope_tkl));
        assertEquals(tkl, clipboard());
        tap(screen.findViewById(R.id.show_tkl_box));
        assertFalse(text(screen, R.id.tishi).contains(tkl));
        assertTrue(text(screen, R.id.tishi).contains("【下载地址】"));
    }

    @Test
    public void savesChosenImagesAndSharingWithoutWechatToasts() throws Exception {
        ShareActivity screen = open(ShareActivity.class, "2001");
        // Row 1 is added to the image already selected, so two images are saved.
        tap(row(screen, 1));
        tap(screen.findViewById(R.id.bc_layout));
        waitForToast("已保存2张图片到相册");
        File dir = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Files go to the external Pictures dir as share_<goods_id>_<served name>, for example
        // share_2001_goods-2001-2.png. They must match the served bytes exactly.
        assertEquals(2, dir.list().length);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/img/goods-2001-2.png").toPath()),
                Files.readAllBytes(new File(dir, "share_2001_goods-2001-2.png").toPath()));

        // With checkActivities(true) the share intent finds no handler, and the screen reports
        // this as 打开微信失败.
        shadowOf(screen.getApplication()).checkActivities(true);
        tap(screen.findViewById(R.id.pyq_layout));
        waitForToast("打开微信失败");
    }

    @Test
    public void eachRobotRowQueuesTheGoodsWithItsMode() {
        ShareActivityV3_2 screen = open(ShareActivityV3_2.class, "1001");
        int[] rows = {R.id.auto_send_paidui_layout, R.id.auto_send_chadui_layout, R.id.auto_send_pyq_layout};
        for (int mode = 1; mode <= 3; mode++) {
            // The queue is emptied before each tap, so the single entry belongs to this row. The
            // paidui, chadui and pyq rows send modes 1, 2 and 3.
            server.db.add("robot_queue", new JsonArray());
            tap(screen.findViewById(rows[mode - 1]));
            waitUntil(() -> server.db.getAsJsonArray("robot_queue").size() == 1);
            assertEquals("{\"goods_id\":\"1001\",\"mode\":" + mode + "}", server.db.getAsJsonArray("robot_queue").get(0).toString());
        }
        // The toast for the last row, mode 3, is 已加入朋友圈发送.
        waitForToast("已加入朋友圈发送");
    }

    @Test
    public void imageChoiceAndRefusals() {
        ShareActivityV3_2 screen = open(ShareActivityV3_2.class, "1001");
        // quanxuan_box toggles every image: first to 3, then to 0. With none selected,
        // down_copy_wenan_layout is refused with 请选择图片.
        tap(screen.findViewById(R.id.quanxuan_box));
        assertEquals("已选3张", text(screen, R.id.selectImg_txt));
        tap(screen.findViewById(R.id.quanxuan_box));
        assertEquals("已选0张", text(screen, R.id.selectImg_txt));
        tap(screen.findViewById(R.id.down_copy_wenan_layout));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // Goods 1002 is set to type 21 before opening. This hides tkl_checkbox_layout and keeps
        // 淘口令 out of the caption.
        server.goods("1002").addProperty("type", 21);
        ShareActivityV3_2 jd = open(ShareActivityV3_2.class, "1002");
        assertEquals(View.GONE, jd.findViewById(R.id.tkl_checkbox_layout).getVisibility());
        assertFalse(text(jd, R.id.tishi).contains("淘口令"));

        // An error from /api/share/info shows the server's message and closes the screen, which is
        // the case open's isFinishing wait covers.
        server.route("/api/share/info", form -> StubServer.error(1, "商品已下架"));
        ShareActivity gone = open(ShareActivity.class, "3001");
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        assertTrue(gone.isFinishing());
    }
}
