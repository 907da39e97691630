/*
 * Robolectric tests drive the 我的粉丝 screen, reached from the launcher, against the stub server's
 * fans data. open() must run first in every test, because it fills the shared screen and list
 * fields and waits for the first page; every helper reads those fields. Row contents are checked
 * through names(), which reads rendered rows, while counts come from the adapter. Some tests edit
 * server.db or reroute an endpoint mid-test, so that the next request the screen sends gets the
 * changed answer.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.stub.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FansTest extends AppTestBase {
    /**
     * Both fields are set only by open(), so a helper called before it would dereference null.
     */
    private FragmentHostActivity screen;
    private RecyclerView list;

    /** Opens 我的粉丝 from the launcher and waits for the first page. */
    private void open() {
        screen = fromLauncher("我的粉丝");
        list = screen.findViewById(R.id.fans_listview);
        // The header total is 14 but the first page holds ten rows, so the remaining fans arrive
        // only with a later page.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    private TextView text(int id) {
        return screen.findViewById(id);
    }

    /** Nicknames of the rows on screen, top first. */
    private List<String> names() {
        // Only child views currently laid out are read, so this can hold fewer names than the
        // adapter has items. Tests compare it whole only for short lists, otherwise just its top
        // row.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.fans_item_name)).getText().toString());
        }
        return names;
    }

    private void waitFirst(String name) {
        // The emptiness check comes first because the list can be empty for a moment during a
        // reload, and get(0) would then throw.
        waitUntil(() -> !names().isEmpty() && name.equals(names().get(0)));
    }

    private int arrow(int id) {
        // Returns the resource id that the arrow's background drawable was created from, so tests
        // can tell which arrow image is showing.
        return shadowOf(((ImageView) screen.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    /**
     * Tapping a sort layout pops up a menu. The application's latest popup window is taken as that
     * menu, and the child at the zero-based position in popup_list is tapped.
     */
    private void choose(int sortLayout, int position) {
        tap(screen.findViewById(sortLayout));
        PopupWindow popup = shadowOf((Application) app).getLatestPopupWindow();
        tap(((ViewGroup) popup.getContentView().findViewById(R.id.popup_list)).getChildAt(position));
    }

    @Test
    public void countsFirstPageAndFanTypes() {
        open();
        assertEquals("我的粉丝", text(R.id.titleBar_title).getText().toString());
        // The total is the sum of the two type counts: 11 plus 3 gives 14.
        assertEquals("14", text(R.id.myfans_all).getText().toString());
        assertEquals("11", text(R.id.myfans_zhitui).getText().toString());
        assertEquals("3", text(R.id.myfans_jiantui).getText().toString());
        assertEquals("阿明", names().get(0));
        TextView time = list.getChildAt(0).findViewById(R.id.fans_item_time);
        assertEquals("加入时间：2026-01-05", time.getText().toString());
        // Switching to the other fan type must replace the rows with only its three fans.
        // Switching back must reload the full ten-row first page rather than keep the filtered
        // rows.
        tap(screen.findViewById(R.id.jiantui_fans_layout));
        waitUntil(() -> names().equals(Arrays.asList("糖糖", "阿飞", "星星")));
        tap(screen.findViewById(R.id.zhishu_fans_layout));
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && "阿明".equals(names().get(0)));
    }

    @Test
    public void searchFindsFanAndRefusesEmpty() {
        open();
        EditText search = screen.findViewById(R.id.search_value_edt);
        search.setText("小红");
        tap(screen.findViewById(R.id.seach_fans_btn));
        waitUntil(() -> names().equals(Arrays.asList("小红")));
        // The same box matches numeric IDs as well as nicknames, so this search finds a different
        // fan by ID alone.
        search.setText("10203");
        tap(screen.findViewById(R.id.seach_fans_btn));
        waitUntil(() -> names().equals(Arrays.asList("星星")));
        // Whitespace is refused as empty and the toast is checked at once, with no wait.
        search.setText(" ");
        tap(screen.findViewById(R.id.seach_fans_btn));
        assertEquals("请输入粉丝昵称或ID", ShadowToast.getTextOfLatestToast());
        // A search with no match must show the no-data layout and leave the adapter with zero
        // items instead of keeping the old rows.
        search.setText("没有这个人");
        tap(screen.findViewById(R.id.seach_fans_btn));
        waitUntil(() -> screen.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void sortBarReordersAndFilters() {
        open();
        // Each sort layout flips on a second tap. The first tap expects the lower arrow lit and
        // the label recoloured; the second expects the upper arrow lit and a different fan on top.
        tap(screen.findViewById(R.id.search_result_zongzhuan_layout));
        waitFirst("老王");
        assertEquals(R.mipmap.searchresultctrl_downorange, arrow(R.id.yongjin_2));
        assertEquals(0xFFD92121, text(R.id.search_result_yjbl_txt).getCurrentTextColor());
        tap(screen.findViewById(R.id.search_result_zongzhuan_layout));
        waitFirst("晓晓");
        assertEquals(R.mipmap.searchresultctrl_uporange, arrow(R.id.yongjin_1));
        // Moving to another sort column turns the previous column's arrow grey, so only one column
        // is marked at a time.
        tap(screen.findViewById(R.id.search_result_ddsl_layout));
        waitFirst("老王");
        assertEquals(R.mipmap.searchresultctrl_upgray, arrow(R.id.yongjin_1));
        assertEquals(R.mipmap.searchresultctrl_downorange, arrow(R.id.xiaoliang_2));
        tap(screen.findViewById(R.id.search_result_ddsl_layout));
        waitFirst("晓晓");
        // Row 1 of the search_result_zh_layout popup reorders the list. Row 3 of the
        // search_result_yhdj_layout popup then filters it down to one fan and recolours that
        // label.
        choose(R.id.search_result_zh_layout, 1);
        waitFirst("星星");
        assertEquals(R.mipmap.searchresultctrl_uporange, arrow(R.id.search_result_zh_img));
        choose(R.id.search_result_yhdj_layout, 3);
        waitUntil(() -> names().equals(Arrays.asList("老王")));
        assertEquals(0xFFD92121, text(R.id.search_result_yhdj_txt).getCurrentTextColor());
    }

    @Test
    public void referrerShown() {
        open();
        tap(screen.findViewById(R.id.look_myreferrer_layout));
        waitUntil(() -> screen.findViewById(R.id.fans_user_info_layout).getVisibility() == View.VISIBLE);
        assertEquals("大鱼", text(R.id.referrer_name).getText().toString());
        assertEquals("ID：10001", text(R.id.referrer_id).getText().toString());

        // The stub's fans record is edited in place, so the second tap's lookup sees referrer_id 0
        // and must end in a toast instead of the info layout.
        server.db.getAsJsonObject("fans").addProperty("referrer_id", 0);
        tap(screen.findViewById(R.id.look_myreferrer_layout));
        waitForToast("暂无推荐人");
    }

    @Test
    public void pullReloadsEndLoadsNextPageUntilLastAndRefusalShown() throws Exception {
        open();
        JsonObject fan = new JsonObject();
        fan.addProperty("id", 10112);
        fan.addProperty("nickname", "新人");
        fan.addProperty("referrer_id", 10086);
        server.db.getAsJsonObject("fans").getAsJsonArray("users").add(fan);
        // SwipeRefreshLayout keeps its listener in the private mListener field. Calling onRefresh
        // on it runs the same reload that a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swiperefreshlayout))).onRefresh();
        // The fan added to server.db raises the total to 15, and the refresh reloads page one, so
        // the adapter is back to ten rows.
        waitUntil(() -> "15".equals(text(R.id.myfans_all).getText().toString()));
        assertEquals(10, list.getAdapter().getItemCount());
        // Reaching row 9, the last of the first page, asks for the next page, which brings the
        // other five: 10 plus 5 gives 15.
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);

        List<String> asked = new ArrayList<>();
        // From here every list request fails and records the page it asked for, so the test can
        // see exactly which requests were sent.
        server.route("/api/fans/list", form -> {
            asked.add(form.get("page"));
            return StubServer.error(1, "服务繁忙");
        });
        // All 15 rows are loaded, so reaching the end must not ask again. Idling the main looper
        // and then sleeping 300 ms gives any request time to reach the stub before asked is
        // checked empty.
        list.scrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(List.of(), asked);
        // A type switch does ask for page 1. Its refusal must surface the server's message and
        // leave the 15 rows already shown.
        tap(screen.findViewById(R.id.jiantui_fans_layout));
        waitForToast("服务繁忙");
        assertEquals(List.of("1"), asked);
        assertEquals(15, list.getAdapter().getItemCount());
    }
}
