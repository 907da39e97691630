package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.by.yuquan.app.myselft.setting.AccountFlows;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 提现: withdraws cash from the earnings balance to the user's Alipay or WeChat account. The
 * Alipay-points withdrawal extends it (layout, init, loadData) and shares its title bar, balance
 * and submitting.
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
    private String alipay = "", wxNumber = "";

    /** Sends an amount that passed the checks. */
    protected interface Send {
        void send(String amount, OnLoadListener<HashMap> listener);
    }

    /** What a screen does with a successful answer ({"code":0,"msg","data"}). */
    public interface OnAnswer {
        void show(HashMap answer);
    }

    /**
     * Hands a successful answer to onAnswer on the main thread while the screen lives; a refusal
     * shows its msg.
     */
    public static OnLoadLifefulListener<HashMap> onMain(final Activity activity, final Lifeful screen, final OnAnswer onAnswer) {
        return new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap answer) {
                activity.runOnUiThread(() -> {
                    if (!screen.isAlive()) {
                        return;
                    }
                    if ("0".equals(String.valueOf(answer.get("code")))) {
                        onAnswer.show(answer);
                    } else {
                        ToastUtils.showCenter(activity, String.valueOf(answer.get("msg")));
                    }
                });
            }

            @Override
            public void fail(HashMap error) {
            }
        }, screen);
    }

    public static String text(HashMap map, String key) {
        return map == null || map.get(key) == null ? "" : String.valueOf(map.get(key));
    }

    /** Why the amount cannot be withdrawn from the balance to the account, or null when it can. */
    private static String refusal(String amount, String balance, String account, String accountName) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return "请输入提现金额";
        }
        if (value.signum() <= 0) {
            return "提现金额必须大于0";
        } else if (value.compareTo(new BigDecimal(balance)) > 0) {
            return "超出可提现余额";
        }
        return TextUtils.isEmpty(account) ? "请先绑定" + accountName : null;
    }

    protected int layout() {
        return R.layout.extractcash_tx_fragment_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(layout(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        loadData();
    }

    protected void loadData() {
        MySelfService.getInstance(getContext()).getWithdrawInfo(onMain(getActivity(), this, answer -> {
            HashMap data = (HashMap) answer.get("data");
            balance = text(data, "money");
            ketixian.setText(balance);
            tixian_guize.setText(text(data, "guize"));
        }));
        AccountFlows.loadUser(getActivity(), () -> {
            JsonObject user = AccountFlows.user(getContext());
            alipay = AccountFlows.str(user, "alipay");
            wxNumber = AccountFlows.str(user, "wx_number");
            zhifubao_num_txt.setText(alipay.isEmpty() ? "未绑定" : alipay);
            gobing_zfb.setVisibility(alipay.isEmpty() ? View.VISIBLE : View.GONE);
            weixin_num_txt.setText(wxNumber.isEmpty() ? "未绑定" : wxNumber);
            gobing_wx.setVisibility(wxNumber.isEmpty() ? View.VISIBLE : View.GONE);
            String name = AccountFlows.str(user, "alipay_name");
            tixian_name.setText(name.isEmpty() ? AccountFlows.str(user, "real_name") : name);
        });
    }

    /** One channel at a time: Alipay (true) or WeChat. */
    private void choose(boolean zfb) {
        check_zfb.setChecked(zfb);
        check_wx.setChecked(!zfb);
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }

    public void gobing_wxClick() {
        AccountFlows.bindWeixin(getActivity());
    }

    public void gobing_zfbClick() {
        AccountFlows.bindAlipay(getActivity(), this::loadData);
    }

    public void showGuizeClick() {
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Fills the amount field with the whole balance. */
    protected void fillAll(EditText field) {
        field.setText(balance);
        field.setSelection(field.length());
    }

    public void tiquAll_layout() {
        fillAll(cash_number);
    }

    /** Sends the field's amount once it passes; the answer's msg shows, the field empties, the screen reloads. */
    protected void send(EditText field, String account, String accountName, Send send) {
        String amount = field.getText().toString().trim();
        String refused = refusal(amount, balance, account, accountName);
        if (refused != null) {
            ToastUtils.showCenter(getContext(), refused);
            return;
        }
        send.send(amount, onMain(getActivity(), this, answer -> {
            ToastUtils.showCenter(getContext(), text(answer, "msg"));
            field.setText("");
            loadData();
        }));
    }

    public void tixian() {
        int type = check_zfb.isChecked() ? 1 : 2;
        send(cash_number, type == 1 ? alipay : wxNumber, type == 1 ? "支付宝" : "微信",
                (money, listener) -> MySelfService.getInstance(getContext()).withdraw(money, type, listener));
    }
}
