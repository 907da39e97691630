/*
 * Runs the cash withdrawal screen and acts as the template for the points withdrawal, which
 * overrides layout, init, loadBalance and showAccounts. onCreateView inflates and binds the view,
 * onViewCreated calls init, and every onResume calls loadData, which reloads the balance and then
 * the user and redraws the accounts. balance and user are the shared state. send checks the typed
 * amount against balance and checks that the chosen account is bound in user; only then does it
 * pass the amount to the Send callback. The answer is toasted, the field is cleared and the screen
 * reloads.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.MainThreadAnswer;
import com.by.yuquan.app.myselft.setting.AccountFlows;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 提现: withdraws cash from the earnings balance to the user's Alipay or WeChat account. The
 * Alipay-points withdrawal extends it (layout, init, loadBalance, showAccounts) and shares its
 * title bar, balance, user and submitting.
 */
public class ExtractCash_tx_Fragment extends BaseFragment {
    public LinearLayout right_text_layout;
    public TextView right_text, ketixian, tixian_guize, zhifubao_num_txt, gobing_wx, gobing_zfb, weixin_num_txt, tixian_name;
    public EditText cash_number;
    public RelativeLayout zhifubao_layout, weixin_layout;
    public CheckBox check_zfb, check_wx;
    public Button submit;
    /** The withdrawable balance the server last gave. */
    protected String balance = "0";
    /** The user's record, once loaded. */
    protected JsonObject user = new JsonObject();

    /** Sends an amount that passed the checks. */
    protected interface Send {
        void send(String amount, OnLoadListener<HashMap> listener);
    }

    public static String text(HashMap map, String key) {
        // A missing map or missing key gives an empty string, so a missing field shows blank
        // instead of the text "null".
        return map == null || map.get(key) == null ? "" : String.valueOf(map.get(key));
    }

    /** Why the amount cannot be withdrawn from the balance to the account, or null when it can. */
    private static String refusal(String amount, String balance, boolean bound, String accountName) {
        // The checks run in a fixed order and the first failure wins: not a number, then zero or
        // less, then above the balance, then an unbound account. Example: with a balance of
        // "50.00", "abc" gives 请输入提现金额, "0" gives 提现金额必须大于0, "60" gives 超出可提现余额, and "20" with no
        // Alipay bound gives 请先绑定支付宝.
        BigDecimal value;
        try {
            // An empty field cannot be parsed and is refused like any other non-number.
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return "请输入提现金额";
        }
        if (value.signum() <= 0) {
            return "提现金额必须大于0";
        } else if (value.compareTo(new BigDecimal(balance)) > 0) {
            return "超出可提现余额";
        }
        return bound ? null : "请先绑定" + accountName;
    }

    protected int layout() {
        return R.layout.extractcash_tx_fragment_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calls layout() so a subclass's layout is inflated and bound to the same ButterKnife
        // fields.
        mView = inflater.inflate(layout(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the title bar's right-hand action, which right_text_layout() opens as the
        // withdrawal record screen.
        right_text_layout.setVisibility(View.VISIBLE);
        init();
    }

    /** Sets up the screen's own views once bound. */
    protected void init() {
        setTitleName("提现");
        right_text.setText("提现明细");
        check_zfb.setOnClickListener(v -> choose(true));
        check_wx.setOnClickListener(v -> choose(false));
        choose(true);
    }

    /** Reloads the balance and the accounts, also on return from binding one. */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first show, after onViewCreated, so the first data load happens
        // here and not in init.
        loadData();
    }

    protected void loadData() {
        loadBalance();
        // The balance request and the user request are independent, and showAccounts runs only
        // after the user arrives.
        AccountFlows.loadUser(getActivity(), () -> {
            user = AccountFlows.user(getContext());
            showAccounts();
        });
    }

    protected void loadBalance() {
        MySelfService.getInstance(getContext()).getWithdrawInfo(new MainThreadAnswer(getActivity(), this, answer -> {
            HashMap data = (HashMap) answer.get("data");
            balance = text(data, "money");
            ketixian.setText(balance);
            tixian_guize.setText(text(data, "guize"));
        }, null));
    }

    /** Shows the payout accounts of the loaded user. */
    protected void showAccounts() {
        zhifubao_num_txt.setText(AccountFlows.bound(user, "alipay"));
        gobing_zfb.setVisibility(AccountFlows.payoutBound(user, true) ? View.GONE : View.VISIBLE);
        weixin_num_txt.setText(AccountFlows.bound(user, "wx_number"));
        gobing_wx.setVisibility(AccountFlows.payoutBound(user, false) ? View.GONE : View.VISIBLE);
        String name = AccountFlows.str(user, "alipay_name");
        // Prefers the Alipay holder's name and falls back to the real name when it is empty.
        tixian_name.setText(name.isEmpty() ? AccountFlows.str(user, "real_name") : name);
    }

    /** One channel at a time: Alipay (true) or WeChat. */
    private void choose(boolean zfb) {
        // Checking one box clears the other, so the pair acts like a radio group; tixian reads
        // check_zfb to choose the channel.
        check_zfb.setChecked(zfb);
        check_wx.setChecked(!zfb);
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }

    public void gobing_wxClick() {
        // No callback is passed, so a WeChat binding shows only at the reload in the next
        // onResume.
        AccountFlows.bindWeixin(getActivity());
    }

    public void gobing_zfbClick() {
        AccountFlows.bindAlipay(getActivity(), this::loadData);
    }

    public void showGuizeClick() {
        // Each tap toggles the rules text between shown and hidden.
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Fills the amount field with the whole balance. */
    protected void fillAll(EditText field) {
        field.setText(balance);
        // Puts the cursor after the text so that further typing appends to it.
        field.setSelection(field.length());
    }

    public void tiquAll_layout() {
        fillAll(cash_number);
    }

    /** Sends the field's amount once it passes; the answer's msg shows, the field empties, the screen reloads. */
    protected void send(EditText field, boolean toAlipay, Send send) {
        // Trimmed so spaces around the number do not fail the check.
        String amount = field.getText().toString().trim();
        // The account name is used only in the refusal text.
        String refused = refusal(amount, balance, AccountFlows.payoutBound(user, toAlipay), toAlipay ? "支付宝" : "微信");
        if (refused != null) {
            ToastUtils.showCenter(getContext(), refused);
            return;
        }
        // The amount is sent as the typed text, so "10.50" reaches the server exactly as typed.
        send.send(amount, new MainThreadAnswer(getActivity(), this, answer -> {
            ToastUtils.showCenter(getContext(), text(answer, "msg"));
            // Clearing the field means a repeated tap is refused as empty; loadData then refreshes
            // the balance that the next check uses.
            field.setText("");
            loadData();
        }, null));
    }

    public void tixian() {
        // 1 is Alipay and 2 WeChat; type == 1 tells send which account must be bound.
        int type = check_zfb.isChecked() ? 1 : 2;
        send(cash_number, type == 1, (money, listener) -> MySelfService.getInstance(getContext()).withdraw(money, type, listener));
    }
}
