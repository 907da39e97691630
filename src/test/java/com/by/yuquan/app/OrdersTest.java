/*
 * Robolectric tests cover the order screens. MyOrderMainActivity shows MyOrderMenuFragment built
 * from the stub's menu rows, or the MyOrderMainFragment lists when the notmenu extra is set or the
 * menu comes back empty. The lists hold an outer ViewPager of own and team pages, and the team
 * page nests its own ViewPager of state tabs. Helpers reach pages through the pager adapter and
 * read rows through each page's order_listview. Day and number filters go through a calendar and a
 * dialog, and server.route delays or refuses answers where a test needs it.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderMainFragment;
import com.by.yuquan.app.myselft.myorder.MyOrderMenuFragment;
import com.by.yuquan.app.myselft.myorder.MyTeamOrderFragment;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.stub.StubServer;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OrdersTest extends AppTestBase {

    private static Fragment shown(MyOrderMainActivity screen) {
        // Returns whatever fragment fills fragment_container. Tests poll it because the fragment
        // shown can change once the menu request answers.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private MyOrderMainFragment openLists() {
        // The notmenu extra set to true skips the menu and goes straight to the list fragment.
        Intent intent = new Intent(app, MyOrderMainActivity.class).putExtra("notmenu", true);
        MyOrderMainActivity screen = Robolectric.buildActivity(MyOrderMainActivity.class, intent).setup().get();
        waitUntil(() -> shown(screen) instanceof MyOrderMainFragment);
        return (MyOrderMainFragment) shown(screen);
    }

    private static Fragment page(ViewPager pager, int position) {
        // Pages are fetched through ViewPagerStateAdapter.getItem by position. In the outer pager,
        // 0 is the user's own orders and 1 the team orders.
        return ((ViewPagerStateAdapter) pager.getAdapter()).getItem(position);
    }

    private static RecyclerView list(Fragment orders) {
        return orders.getView().findViewById(R.id.order_listview);
    }

    private static int rows(Fragment orders) {
        return list(orders).getAdapter().getItemCount();
    }

    private static String text(Fragment orders, int row, int id) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // row 0 is read through this.
        return ((TextView) list(orders).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void search(MyOrderMainFragment main, String number) {
        // The search layout opens a dialog. Its android.R.id.edit field takes the number and the
        // positive button submits it, so even a blank entry reaches the screen's own check.
        tap(main.getView().findViewById(R.id.sousou_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(number);
        tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A tap on a day of the calendar. */
    private static void pickDay(CalendarView calendar, int year, int month, int day) {
        // The listener lives in mOnDateChangeListener on CalendarView's private mDelegate, and
        // calling it directly reproduces a day selection. Months are zero-based as in
        // CalendarView, so 2 is the third month.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        listener.onSelectedDayChange(calendar, year, month, day);
    }

    @Test
    public void launcherMenuShowsServerRowsAndOpensThem() {
        // With the third menu entry removed from the stub before launch, the menu is expected to
        // hide both oto_layout and xingyongka_layout.
        server.db.getAsJsonObject("orders").getAsJsonArray("menu").remove(2);
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        ListView rows = launcher.findViewById(R.id.main_list);
        // Finds the 我的订单 row by its label and clicks it. The intent the launcher then starts is
        // used to build MyOrderMainActivity.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if ("我的订单".equals(rows.getAdapter().getItem(i))) {
                rows.performItemClick(null, i, i);
            }
        }
        MyOrderMainActivity screen = Robolectric.buildActivity(MyOrderMainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        waitUntil(() -> shown(screen) instanceof MyOrderMenuFragment);
        MyOrderMenuFragment menu = (MyOrderMenuFragment) shown(screen);
        assertEquals("淘客订单", menu.taokeName.getText().toString());
        assertEquals("商城订单", menu.shangchengName.getText().toString());
        assertEquals(View.VISIBLE, menu.shangcheng_layout.getVisibility());
        assertEquals(View.GONE, menu.oto_layout.getVisibility());
        assertEquals(View.GONE, menu.xingyongka_layout.getVisibility());

        tap(menu.shangcheng_layout);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        // The shop-order row opens the web view at the stub's own address plus
        // /dist/#/mall/orders, so the page follows server.url().
        assertEquals(server.url() + "/dist/#/mall/orders", web.getStringExtra("url"));
        tap(menu.taoke_layout);
        Intent lists = shadowOf(screen).getNextStartedActivity();
        // The taoke row reopens the same activity with notmenu set, which must land on the lists.
        assertTrue(lists.getBooleanExtra("notmenu", false));
        MyOrderMainActivity next = Robolectric.buildActivity(MyOrderMainActivity.class, lists).setup().get();
        waitUntil(() -> shown(next) instanceof MyOrderMainFragment);
    }

    @Test
    public void menuRowsStayWhenTheScreenIsRecreated() throws Exception {
        ActivityController<MyOrderMainActivity> controller = Robolectric.buildActivity(MyOrderMainActivity.class).setup();
        waitUntil(() -> shown(controller.get()) instanceof MyOrderMenuFragment);
        // the recreated screen's own menu request waits, so the restored menu is what shows
        CountDownLatch answer = new CountDownLatch(1);
        server.route("/api/order/menu", form -> {
            // The wait is capped at 10 seconds, so a latch that is never released cannot hold the
            // stub thread forever.
            answer.await(10, TimeUnit.SECONDS);
            return new JsonArray();
        });
        try {
            // recreate rebuilds the activity with its saved state. The check runs right away,
            // before any menu answer can arrive.
            controller.recreate();
            assertEquals(View.VISIBLE, ((MyOrderMenuFragment) shown(controller.get())).shangcheng_layout.getVisibility());
        } finally {
            // Releasing the latch in finally frees the waiting request even when the assertion
            // fails.
            answer.countDown();
        }
    }

    @Test
    public void myOrdersNarrowByDayAndOrderNumber() {
        MyOrderMainFragment main = openLists();
        Fragment own = page(main.myorder_top_viewpager, 0);
        // The first page of own orders holds ten rows.
        waitUntil(() -> rows(own) == 10);
        assertEquals("拼多多 坚果礼盒 1.5kg", text(own, 0, R.id.order_title));
        // The time layout reveals the calendar. Picking a day must hide it again and reload only
        // that day's orders, two here.
        tap(main.getView().findViewById(R.id.timeSearch_layout));
        assertEquals(View.VISIBLE, main.selectDate_layout.getVisibility());
        pickDay(main.selectDate, 2026, 2, 15);
        assertEquals(View.GONE, main.selectDate_layout.getVisibility());
        waitUntil(() -> rows(own) == 2);
        // The number search narrows the picked day's two orders to one, whose number, state and
        // commission text are then checked.
        search(main, "260315142011");
        waitUntil(() -> rows(own) == 1);
        assertEquals("订单号：260315142011", text(own, 0, R.id.order_sn));
        assertEquals("已付款", text(own, 0, R.id.order_state));
        assertEquals("预估佣金：¥11.85", text(own, 0, R.id.order_commission));
    }

    @Test
    public void teamOrderTypeReloadsEveryStateTab() {
        MyOrderMainFragment main = openLists();
        // Tab 1 of the outer tab layout selects the team orders page.
        tap(main.myorder_top_tablayout.getChildAt(1));
        MyTeamOrderFragment team = (MyTeamOrderFragment) page(main.myorder_top_viewpager, 1);
        ViewPager tabs = team.myteamorder_viewpager;
        assertEquals("已失效", ((TextView) team.myteamorder_tablayout.getChildAt(3)).getText().toString());
        // ORDER_TYPES is a static list on MyOrderMainActivity that fills from a request. The test
        // therefore waits for its four types and for the first state tab's six rows before opening
        // the filter.
        waitUntil(() -> rows(page(tabs, 0)) == 6 && MyOrderMainActivity.ORDER_TYPES.size() == 4);

        tap(team.shaixuan_layout);
        PopupWindow popup = shadowOf((android.app.Application) app).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.oredtype_listview);
        assertEquals(4, types.getAdapter().getItemCount());
        // Each type row's itemView is itself the TextView. Row 1 holds the second type.
        TextView jd = (TextView) types.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("京东", jd.getText().toString());
        tap(jd);
        // Choosing row 1 sets the static ORDER_TYPE_INTO to "2", and the state tabs already loaded
        // must reload for that type.
        assertEquals("2", MyOrderMainActivity.ORDER_TYPE_INTO);
        waitUntil(() -> rows(page(tabs, 0)) == 2 && rows(page(tabs, 1)) == 1);
        tap(team.myteamorder_tablayout.getChildAt(3));
        // Tab 3 may have no view until it is selected, so getView is checked for null before its
        // rows are read.
        waitUntil(() -> page(tabs, 3).getView() != null && rows(page(tabs, 3)) == 1);
        assertEquals("团队 京东自营 空气炸锅", text(page(tabs, 3), 0, R.id.order_title));

        tap(team.shaixuan_layout);
        // Reopening the filter must colour the chosen row differently from the unchosen ones.
        assertEquals(0xFFFF5847, ((TextView) types.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) types.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());
    }

    @Test
    public void scrollingToTheEndLoadsTheLastPage() {
        MyOrderMainFragment main = openLists();
        Fragment own = page(main.myorder_top_viewpager, 0);
        waitUntil(() -> rows(own) == 10);
        // Scrolling far past the end asks for the next page, which adds the last two orders: 10
        // plus 2 gives 12, followed by the no-more toast.
        list(own).scrollBy(0, 10000);
        waitUntil(() -> rows(own) == 12);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNumberRefusedNoMatchShowsNoDataOlderAnswerDropped() {
        MyOrderMainFragment main = openLists();
        Fragment own = page(main.myorder_top_viewpager, 0);
        waitUntil(() -> rows(own) == 10);
        // A lone space is refused with a toast.
        search(main, " ");
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        // A number with no match shows nodata_layout and also hides the list view itself.
        search(main, "999999");
        waitUntil(() -> own.getView().findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(own).getVisibility());
        // Every list request now waits 300 ms and fails with a message that ends in the day it was
        // sent with, so the test can tell which answer was toasted.
        server.route("/api/order/list", form -> {
            Thread.sleep(300);
            return StubServer.error(1, "忙" + form.get("time"));
        });
        // The number search and the day pick send overlapping requests. The earlier one, sent
        // without a day, must have its answer dropped, so only the later message appears.
        search(main, "1");
        pickDay(main.selectDate, 2026, 2, 15);
        waitForToast("忙2026-03-15");
        assertFalse(ShadowToast.showedToast("忙"));
    }

    @Test
    public void emptyMenuOpensListsAndRefusalShowsMessage() {
        // With an empty menu from the stub, the activity is expected to show the lists without the
        // notmenu extra.
        server.db.getAsJsonObject("orders").add("menu", new com.google.gson.JsonArray());
        // Every list request is refused, so the list page's first load must show the server's
        // message as a toast.
        server.route("/api/order/list", form -> StubServer.error(1, "订单服务繁忙"));
        MyOrderMainActivity screen = Robolectric.setupActivity(MyOrderMainActivity.class);
        waitUntil(() -> shown(screen) instanceof MyOrderMainFragment);
        waitForToast("订单服务繁忙");
    }
}
