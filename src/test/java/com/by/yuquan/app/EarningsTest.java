/*
 * Robolectric tests of the earnings and withdrawal screens against StubServer's "earnings" and
 * "user" data: the profit summary per platform, cash and jifenbao withdrawals with their checks,
 * the paged withdrawal record with its footer states, and the rebate list that only an operator
 * may read. Each test seeds or edits the server database, drives the screens by taps and reads
 * both the views and the server's stored state after a request.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.FanyongActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.host.RunApp;
import com.by.yuquan.stub.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EarningsTest extends AppTestBase {

    /** The fragment the host shows. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity host) {
        // Withdrawal screens are fragments inside FragmentHostActivity's container; the cast fails
        // for any other host.
        return (T) ((FragmentHostActivity) host).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private JsonObject earnings() {
        return server.db.getAsJsonObject("earnings");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers scroll or wait first.
        return text(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** The footer (the last item) shows the no-more view. */
    private static boolean noMoreShown(RecyclerView list, int footer) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(footer);
        // A footer that is not yet laid out counts as not shown.
        View noMore = holder == null ? null : ((ViewGroup) holder.itemView).getChildAt(1);
        return noMore != null && noMore.isShown() && "没有更多了".equals(text(noMore));
    }

    /** Fills the Alipay binding dialog the screen opened. */
    private static void bindAlipay(String account) {
        // Takes the latest dialog; the first input gets the account, the second a name, and the
        // positive button submits the binding.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_first)).setText(account);
        ((EditText) dialog.findViewById(R.id.input_second)).setText("张小鱼");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void profitShowsPlatformFiguresExplainsThemAndOpensWithdrawal() {
        ProfitMainActivity screen = (ProfitMainActivity) fromLauncher("我的收益");
        // The screen opens on platform tb with credit3 at 120.50, and jd's total of 640.00 is
        // shown alongside.
        waitUntil(() -> "120.50".equals(text(screen.credit3)));
        assertEquals("640.00", text(screen.jd_sum_price));
        tap(screen.findViewById(R.id.jd_layout));
        // Choosing jd reloads credit3 to 60.00 and withdraw to 500.00, and moves the check mark.
        waitUntil(() -> "60.00".equals(text(screen.credit3)));
        assertEquals("500.00", text(screen.withdraw));
        assertEquals(View.VISIBLE, screen.jd_checked.getVisibility());
        assertEquals(View.INVISIBLE, screen.tb_checked.getVisibility());
        tap(screen.findViewById(R.id.remind4));
        // remind4 opens a dialog whose text explains the figure.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).contains("尚未确认收货"));
        tap(screen.right_text_layout);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), detail.getComponent().getClassName());
        // The right text opens H5_PROFIT_DETAIL, h5("profitDetail") on the server's base, in
        // AutoWebViewActivity1.
        assertEquals(server.url() + "/dist/#/profitDetail", detail.getStringExtra("url"));
        tap(screen.findViewById(R.id.tixianBtn));
        assertTrue(fragment(next(screen)) instanceof ExtractCash_tx_Fragment);

        // ProfitMainActivity1 fetches again on resume: once the server's tb credit3 is changed to
        // 20.50, pause and resume show the new figure.
        var second = Robolectric.buildActivity(ProfitMainActivity1.class).setup();
        waitUntil(() -> "120.50".equals(text(second.get().credit3)));
        earnings().getAsJsonObject("platforms").getAsJsonObject("tb").addProperty("credit3", "20.50");
        second.pause().resume();
        waitUntil(() -> "20.50".equals(text(second.get().credit3)));
    }

    @Test
    public void cashWithdrawalIsRecordedAndListedFirst() {
        // wx_bind 1 makes the wx channel bound, so the later submit passes the binding check.
        server.db.getAsJsonObject("user").addProperty("wx_bind", 1);
        Activity host = fromLauncher("提现");
        ExtractCash_tx_Fragment screen = fragment(host);
        waitUntil(() -> "200.50".equals(text(screen.ketixian)) && "xiaoyu_2026".equals(text(screen.weixin_num_txt)));
        tap(host.findViewById(R.id.tiquAll_layout));
        // The withdraw-all control copies the whole balance into the amount field.
        assertEquals("200.50", screen.cash_number.getText().toString());
        screen.cash_number.setText("200.51");
        tap(screen.submit);
        // One cent over the balance is refused on the device, so the toast is there without
        // waiting.
        assertEquals("超出可提现余额", ShadowToast.getTextOfLatestToast());
        tap(screen.check_wx);
        // The wx and zfb channel choices exclude each other.
        assertFalse(screen.check_zfb.isChecked());
        screen.cash_number.setText("125.5");
        tap(screen.submit);
        waitForToast("提现申请已提交");
        // 200.50 - 125.50 leaves 75.00 once the screen reloads.
        waitUntil(() -> "75.00".equals(text(screen.ketixian)));
        JsonObject platforms = earnings().getAsJsonObject("platforms");
        // The server took the 125.50 as all 120.50 of tb's credit3 plus 5.00 added to jd's
        // withdraw, which the profit test reads as 500.00.
        assertEquals("0.00", StubServer.str(platforms.getAsJsonObject("tb"), "credit3"));
        assertEquals("505.00", StubServer.str(platforms.getAsJsonObject("jd"), "withdraw"));
        tap(screen.right_text_layout);
        ExtractcashDetailed_tx_Activity detail = (ExtractcashDetailed_tx_Activity) next(host);
        // More than ten items means the first page has arrived; row 0 is the newest record.
        waitUntil(() -> detail.listView.getAdapter().getItemCount() > 10);
        assertEquals("提现到微信", row(detail.listView, 0, R.id.item_title));
        assertEquals("125.50", row(detail.listView, 0, R.id.item_money));
        assertEquals("审核中", row(detail.listView, 0, R.id.item_state));
    }

    @Test
    public void jifenbaoWithdrawalIsRecordedAndListedFirst() {
        server.db.getAsJsonObject("user").addProperty("wx_bind", 1);
        Activity host = fromLauncher("集分宝提现");
        ExtractCashFragment screen = fragment(host);
        // Jifenbao amounts are whole numbers, 10000 available here, shown without decimals.
        waitUntil(() -> "10000".equals(text(screen.ketixian)) && "可提现集分宝".equals(text(screen.ketixian_txt)));
        tap(host.findViewById(R.id.tiquAll_layout));
        assertEquals("10000", screen.tixian_edt.getText().toString());
        screen.tixian_edt.setText("10001");
        tap(host.findViewById(R.id.submit));
        assertEquals("超出可提现余额", ShadowToast.getTextOfLatestToast());
        screen.tixian_edt.setText("500");
        tap(host.findViewById(R.id.submit));
        // With zfb chosen and unbound, a valid 500 is still refused.
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());
        tap(host.findViewById(R.id.zhifu_layout));
        bindAlipay("zfb@test.com");
        waitUntil(() -> "zfb@test.com".equals(text(screen.zhanghao)));
        // changedZhiFuType switches to the wx channel, whose account replaces the zfb one.
        tap(screen.changedZhiFuType);
        assertEquals("xiaoyu_2026", text(screen.zhanghao));
        tap(host.findViewById(R.id.submit));
        waitForToast("集分宝提现申请已提交");
        // 10000 - 500 leaves 9500; 3300 in progress means 2800 were already pending.
        waitUntil(() -> "9500".equals(text(screen.ketixian)) && "3300".equals(text(screen.tixianzhong)));
        assertEquals(3300, earnings().getAsJsonObject("jifenbao").get("tixianzhong").getAsInt());
        tap(screen.right_text_layout);
        ExtractcashDetailed_tx_Activity detail = (ExtractcashDetailed_tx_Activity) next(host);
        waitUntil(() -> detail.listView.getAdapter().getItemCount() > 10);
        assertEquals("集分宝提现到微信", row(detail.listView, 0, R.id.item_title));
        // Jifenbao rows show the amount as a whole number, "500".
        assertEquals("500", row(detail.listView, 0, R.id.item_money));
    }

    @Test
    public void detailPagesToNoMoreAndShowsNoDataWhenEmpty() {
        ExtractcashDetailed_tx_Activity screen = Robolectric.setupActivity(ExtractcashDetailed_tx_Activity.class);
        RecyclerView list = screen.listView;
        // 11 items: ten rows and the footer.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("110.00", row(list, 1, R.id.item_money));
        list.scrollToPosition(10);
        // Scrolling to the footer asks for the next page; one more row makes 12 items, and the
        // footer ends on no-more.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitUntil(() -> noMoreShown(list, 11));
        assertEquals("20.00", row(list, 10, R.id.item_money));
        // The rebate entry stays hidden for a user who is not an operator.
        assertEquals(View.GONE, screen.right_text.getVisibility());

        earnings().add("withdrawals", new JsonArray());
        ExtractcashDetailed_tx_Activity empty = Robolectric.setupActivity(ExtractcashDetailed_tx_Activity.class);
        // An empty withdrawals array swaps the list for the no-message view.
        waitUntil(() -> empty.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.listView.getVisibility());
    }

    @Test
    public void detailPageThatFailsIsAskedAgainOnTap() throws Exception {
        // First failure: the server answers with an error code.
        server.route("/api/withdraw/list", form -> StubServer.error(1, "服务繁忙"));
        RecyclerView refused = Robolectric.setupActivity(ExtractcashDetailed_tx_Activity.class).listView;
        waitUntil(() -> failedShown(refused));
        // Second failure: nothing is listening, so the request fails in transport; both kinds show
        // the same failed footer.
        server.stop();
        RecyclerView list = Robolectric.setupActivity(ExtractcashDetailed_tx_Activity.class).listView;
        waitUntil(() -> failedShown(list));
        // A new server at a new port; the field is reassigned so @After stops this one.
        server = StubServer.start(0);
        RunApp.pointAppAt(app, server);
        // Tapping the footer's failed view asks for the first page again, which fills 11 items.
        tap(((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(2));
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("110.00", row(list, 1, R.id.item_money));
    }

    /** The footer, the only item, shows the failed view. */
    private static boolean failedShown(RecyclerView list) {
        // With nothing loaded the footer is the only item; its third child is the failed view, and
        // its first child must be hidden.
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        View failed = footer == null ? null : ((ViewGroup) footer.itemView).getChildAt(2);
        return failed != null && failed.isShown() && !((ViewGroup) footer.itemView).getChildAt(0).isShown();
    }

    @Test
    public void withdrawalRefusesBadAmountsUnboundChannelAndServerRefusal() {
        Activity host = fromLauncher("提现");
        ExtractCash_tx_Fragment screen = fragment(host);
        waitUntil(() -> "200.50".equals(text(screen.ketixian)) && "未绑定".equals(text(screen.zhifubao_num_txt)));
        // Both bind buttons show while neither channel is bound.
        assertEquals(View.VISIBLE, screen.gobing_zfb.getVisibility());
        assertEquals(View.VISIBLE, screen.gobing_wx.getVisibility());
        assertEquals("张小鱼", text(screen.tixian_name));
        tap(screen.gobing_wx);
        // The wx bind button opens the H5_BIND_WX page.
        assertEquals(server.url() + "/dist/#/bindWeixin", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
        // Marked bound on the server behind the screen's back; the next reload picks it up, which
        // hides gobing_wx further down.
        server.db.getAsJsonObject("user").addProperty("wx_bind", 1);
        tap(host.findViewById(R.id.show_guize_layout));
        assertEquals(View.VISIBLE, screen.tixian_guize.getVisibility());
        tap(screen.submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        screen.cash_number.setText("0");
        tap(screen.submit);
        assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());
        screen.cash_number.setText("10");
        tap(screen.submit);
        // 10 is a valid amount, but zfb is chosen and unbound.
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());
        tap(screen.gobing_zfb);
        bindAlipay("zfb@test.com");
        waitUntil(() -> "zfb@test.com".equals(text(screen.zhifubao_num_txt)));
        // The reload after binding zfb also brings wx_bind 1, so both bind buttons go.
        assertEquals(View.GONE, screen.gobing_zfb.getVisibility());
        assertEquals(View.GONE, screen.gobing_wx.getVisibility());
        server.route("/api/withdraw/apply", form -> StubServer.error(1, "提现通道维护中"));
        tap(screen.check_wx);
        tap(screen.submit);
        // The server's refusal message is toasted as it is.
        waitForToast("提现通道维护中");
    }

    @Test
    public void onlyAnOperatorReadsRebates() {
        server.db.getAsJsonObject("user").addProperty("lv", "运营商");
        Activity host = fromLauncher("提现");
        ExtractCash_tx_Fragment screen = fragment(host);
        waitUntil(() -> "xiaoyu_2026".equals(text(screen.weixin_num_txt)));
        tap(screen.right_text_layout);
        ExtractcashDetailed_tx_Activity detail = (ExtractcashDetailed_tx_Activity) next(host);
        // An operator sees the rebate entry on the withdrawal record.
        assertEquals("运营商返佣", text(detail.right_text));
        tap(detail.right_text_layout);
        FanyongActivity rebates = (FanyongActivity) next(detail);
        RecyclerView list = rebates.findViewById(R.id.listView);
        // A no-more footer at position 3 means three rebate rows.
        waitUntil(() -> noMoreShown(list, 3));
        assertEquals("运营商返佣 11月", row(list, 0, R.id.item_title));

        earnings().add("rebates", new JsonArray());
        FanyongActivity empty = Robolectric.setupActivity(FanyongActivity.class);
        waitUntil(() -> empty.findViewById(R.id.nomessage_layout).isShown());
        // The empty state shows a logo drawable.
        assertNotNull(((ImageView) empty.findViewById(R.id.nomessage_logo)).getDrawable());

        server.db.getAsJsonObject("user").addProperty("lv", "超级会员");
        RecyclerView refused = Robolectric.setupActivity(FanyongActivity.class).findViewById(R.id.listView);
        // Once the user is no longer an operator the server refuses the rebate list; the toast
        // carries its message and the list holds only the no-more footer.
        waitForToast("仅运营商可查看返佣");
        waitUntil(() -> noMoreShown(refused, 0));
    }
}
