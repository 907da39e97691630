/*
 * Robolectric tests of the collection screen opened from the launcher row "收藏". It hosts two
 * MyCollectionFragment pages in a ViewPager: collected goods and footprints, both read from the
 * server's database. The tests cover row content, an edit mode shared by both pages, deletion on
 * the server, reloading after the container fragment is replaced, paging, and collecting from a
 * goods detail.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.myselft.mycollection.MyCollectionFragment;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionTest extends AppTestBase {
    /**
     * Row titles of the seeded goods, used to check order.
     */
    private static final String BED = "加厚珊瑚绒四件套 冬季保暖床品", MILK = "天猫超市 进口牛奶 250ml*24盒";
    private static final String EARPHONE = "京东自营 无线蓝牙耳机 降噪版";
    private FragmentHostActivity screen;

    /** Opens 收藏 from the launcher and waits until both pages show the server's lists. */
    private void open(int collected, int footprints) {
        screen = fromLauncher("收藏");
        waitUntil(() -> titles(0).size() == collected && titles(1).size() == footprints);
    }

    private MyCollectionFragment page(int i) {
        ViewPager pager = screen.findViewById(R.id.mycollection_viewpager);
        // Fragments come from the pager's adapter, not the fragment manager, so both pages are
        // reachable whichever one is shown.
        return (MyCollectionFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private RecyclerView list(int i) {
        return page(i).getView().findViewById(R.id.collection_listview);
    }

    private List<String> titles(int i) {
        List<String> titles = new ArrayList<>();
        // Counts child views, so only rows the RecyclerView has laid out are seen, not the
        // adapter's whole list.
        for (int r = 0; r < list(i).getChildCount(); r++) {
            titles.add(text(list(i).getChildAt(r), R.id.collection_item_title));
        }
        return titles;
    }

    private View tab(int i) {
        return ((ViewGroup) screen.findViewById(R.id.mycollection_top_tablayout)).getChildAt(i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String collection(String name) {
        // The server's stored array as JSON text, e.g. "[1001,2001]", so asserts can read the
        // server's state after a request.
        return server.db.getAsJsonObject("collection").getAsJsonArray(name).toString();
    }

    @Test
    public void launcherShowsCollectedAndViewedGoods() {
        open(2, 2);
        assertEquals("收藏", text(screen.getWindow().getDecorView(), R.id.titleBar_title));
        assertEquals("我的收藏 我的足迹", ((TextView) tab(0)).getText() + " " + ((TextView) tab(1)).getText());
        assertEquals(Arrays.asList(BED, EARPHONE), titles(0));
        assertEquals("¥299.00", text(list(0).getChildAt(1), R.id.collection_item_price));
        assertEquals(Arrays.asList("拼多多 新鲜赣南脐橙 5斤装", MILK), titles(1));
        // outside edit mode a row opens its platform's detail screen
        tap(list(0).getChildAt(1));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopJingDongInfoactivity.class.getName() + " 2001", detail.getComponent().getClassName() + " " + detail.getStringExtra("goods_id"));
    }

    @Test
    public void editSelectsCountsSelectsAllAndLeaves() {
        open(2, 2);
        TextView edit = screen.findViewById(R.id.right_text);
        View bar = screen.findViewById(R.id.collection_bottom_layout);
        assertEquals("编辑", edit.getText().toString());
        tap(screen.findViewById(R.id.right_text_layout));
        // Visibility prints as a number: 0 is View.VISIBLE and 8 is View.GONE, so "取消 0" means
        // edit mode is on and the bottom bar is shown.
        assertEquals("取消 0", edit.getText() + " " + bar.getVisibility());
        // Edit mode also reaches the page that is not shown.
        assertEquals(View.VISIBLE, list(1).getChildAt(0).findViewById(R.id.collection_item_check).getVisibility());
        tap(list(0).getChildAt(0));
        assertEquals("1件", text(bar, R.id.selectedNum));
        // Switching tabs ends edit mode: the label returns to "编辑", the bar goes and the check
        // boxes on page 0 hide.
        tap(tab(1));
        assertEquals("编辑 8", edit.getText() + " " + bar.getVisibility());
        assertEquals(View.GONE, list(0).getChildAt(0).findViewById(R.id.collection_item_check).getVisibility());

        tap(screen.findViewById(R.id.right_text_layout));
        // Select-all on the bar selects rows on both pages; ids are listed in row order, page 0
        // then page 1.
        tap(screen.findViewById(R.id.collectiond_all_checkbox));
        assertEquals("2件", text(bar, R.id.selectedNum));
        assertEquals("1001,2001 3001,1002", page(0).adapter.getSelectedIds() + " " + page(1).adapter.getSelectedIds());
        tap(screen.findViewById(R.id.right_text_layout));
        assertEquals("编辑 8", edit.getText() + " " + bar.getVisibility());
    }

    @Test
    public void deleteRemovesSelectedOnServerAndEndsEdit() {
        open(2, 2);
        TextView edit = screen.findViewById(R.id.right_text);
        tap(tab(1));
        tap(screen.findViewById(R.id.right_text_layout));
        // Delete with nothing selected is refused on the device with a toast.
        tap(screen.findViewById(R.id.delButton));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // 全选 marks both pages, 删除 acts on the page shown, which then shows the no-data view
        tap(screen.findViewById(R.id.collectiond_all_checkbox));
        tap(screen.findViewById(R.id.delButton));
        waitUntil(() -> page(1).getView().findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        // Only footprints were emptied on the server; collected kept both ids even though
        // select-all had marked them too.
        assertEquals("[] [1001,2001]", collection("footprints") + " " + collection("collected"));
        assertEquals("编辑", edit.getText().toString());
        assertEquals(2, titles(0).size());

        tap(tab(0));
        tap(screen.findViewById(R.id.right_text_layout));
        tap(list(0).getChildAt(0));
        // From here the delete route answers with error code 1 and a message.
        server.route("/api/collection/delete", form -> StubServer.error(1, "服务繁忙"));
        tap(screen.findViewById(R.id.delButton));
        // The server's message is toasted and edit mode stays on, the label still "取消".
        waitForToast("服务繁忙");
        assertEquals("取消", edit.getText().toString());
    }

    @Test
    public void backFromAnotherScreenShowsThePagesAgain() {
        open(2, 2);
        // Puts a blank fragment over the container and comes back; the pages must show their rows
        // again and still enter edit mode.
        screen.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new Fragment()).addToBackStack(null).commit();
        screen.getSupportFragmentManager().executePendingTransactions();
        screen.getSupportFragmentManager().popBackStackImmediate();
        waitUntil(() -> titles(0).size() == 2);
        tap(screen.findViewById(R.id.right_text_layout));
        assertEquals(View.VISIBLE, list(0).getChildAt(0).findViewById(R.id.collection_item_check).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        for (int i = 0; i < 9; i++) {
            // Nine more entries for goods 1002 make 11 collected rows in total.
            server.db.getAsJsonObject("collection").getAsJsonArray("collected").add(1002);
        }
        screen = fromLauncher("收藏");
        // The first answer fills at least ten rows; scrolling far past the end asks for the next
        // page, which brings the count to 11.
        waitUntil(() -> list(0).getAdapter().getItemCount() >= 10);
        list(0).scrollBy(0, 10000);
        waitUntil(() -> list(0).getAdapter().getItemCount() == 11);
    }

    @Test
    public void collectedOnGoodsDetailShowsInCollection() {
        // Goods 1002 is MILK; opening its detail also records it as a footprint.
        ShopTaobaoInfoactivity milk = Robolectric.buildActivity(ShopTaobaoInfoactivity.class,
                new Intent(app, ShopTaobaoInfoactivity.class).putExtra("goods_id", "1002")).setup().get();
        // Waits until the detail answer has filled goodName before tapping collect.
        waitUntil(() -> milk.goodName.getText().length() > 0);
        tap(milk.findViewById(R.id._colletion_layout));
        waitUntil(() -> "已收藏".equals(milk._colletion_txt.getText().toString()));
        open(3, 2);
        assertEquals(Arrays.asList(MILK, BED, EARPHONE), titles(0));
        // MILK moves to the front of footprints without a duplicate, so the count stays at 2.
        assertEquals(Arrays.asList(MILK, "拼多多 新鲜赣南脐橙 5斤装"), titles(1));
    }
}
