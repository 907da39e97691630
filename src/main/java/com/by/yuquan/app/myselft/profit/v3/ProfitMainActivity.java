/*
 * Shows one platform's earnings at a time. onResume and each platform tap call loadData, which
 * asks the server for the chosen type. It fills fourteen TextViews from the answer's data map,
 * matching each view by its resource name. Answers can arrive out of order after quick taps, so
 * each callback remembers the platform it asked for and drops itself if type has changed since.
 * The other handlers open the H5 detail, the withdrawal screen, or a dialog explaining one figure.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.MainThreadAnswer;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

import java.util.HashMap;

/**
 * 我的收益: the earnings figures of the chosen platform (淘宝, 京东, 拼多多), what each means, and the
 * way to the cash withdrawal and the H5 earnings detail.
 */
public class ProfitMainActivity extends BaseActivity {
    public LinearLayout right_text_layout, tb_checked, jd_checked, pdd_checked;
    public TextView right_text, credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price, pdd_sum_price,
            last_month_Settlement, thismonth_settlement, last_month_payment, today_payment, today_payment_share,
            yesterday_payment, yesterday_share;
    /** The chosen platform: tb, jd or pdd. */
    private String type = "tb";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
    }

    /** Also on return, e.g. from a withdrawal. */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // Captured at request time so the callback can compare it with type when the answer
        // arrives.
        final String platform = type;
        MySelfService.getInstance(this).getProfitInfo(platform, new MainThreadAnswer(this, this, answer -> {
            HashMap data = (HashMap) answer.get("data");
            // Example: tap jd, then pdd. The jd answer arrives while type is pdd, fails this check
            // and leaves the views alone. A reply without a data map is ignored the same way.
            if (!platform.equals(type) || data == null) {
                return;
            }
            // Order here does not matter, since each view picks its value by its own id name. For
            // example, the view with id sum_price shows data's "sum_price", and a key missing from
            // data shows "null".
            TextView[] views = {credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price, pdd_sum_price,
                    last_month_Settlement, thismonth_settlement, last_month_payment, today_payment,
                    today_payment_share, yesterday_payment, yesterday_share};
            for (TextView view : views) {
                // each figure's view has the figure's name as its id
                view.setText(String.valueOf(data.get(getResources().getResourceEntryName(view.getId()))));
            }
        }, null));
    }

    public void onMingxiBtnClick() {
        startActivity(new Intent(this, AutoWebViewActivity1.class)
                .putExtra("url", Url.getInstance().H5_PROFIT_DETAIL).putExtra("title", "收益明细"));
    }

    public void onTixianClick() {
        startActivity(FragmentHostActivity.intent(this, ExtractCash_tx_Fragment.class));
    }

    public void onTbJdPddClick(View v) {
        switch (v.getId()) {
            case R.id.jd_layout:
                type = "jd";
                break;
            case R.id.pdd_layout:
                type = "pdd";
                break;
            // Any other view, tb_layout included, selects tb.
            default:
                type = "tb";
        }
        // Exactly one check mark is visible; INVISIBLE rather than GONE keeps the other marks'
        // space, so the row does not shift.
        tb_checked.setVisibility("tb".equals(type) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(type) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(type) ? View.VISIBLE : View.INVISIBLE);
        // Reloads at once; an answer for the previous platform still in flight is then dropped by
        // the check in loadData.
        loadData();
    }

    /** remind1 to remind7 explain the figure they stand by (the text in their tag). */
    public void onRemindClick(View v) {
        // The tapped view must be a TextView: its text becomes the title and its tag the body. The
        // listener dismisses whichever button is pressed.
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, String.valueOf(v.getTag()), (shown, confirm) -> shown.dismiss())
                .setTitle(((TextView) v).getText().toString());
        // Leaves only the confirm button, so one tap closes the explanation.
        dialog.isShowCancel(View.GONE);
        dialog.show();
    }
}
