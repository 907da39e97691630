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
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 提现: withdraws cash from the earnings balance to the user's Alipay or WeChat account.
 */
public class ExtractCash_tx_Fragment extends BaseFragment {
    public LinearLayout right_text_layout;
    public TextView right_text, ketixian, tixian_guize, zhifubao_num_txt, gobing_wx, gobing_zfb, weixin_num_txt, tixian_name;
    public EditText cash_number;
    public RelativeLayout zhifubao_layout, weixin_layout;
    public CheckBox check_zfb, check_wx;
    public Button submit;
    /** The withdrawable balance the server last gave. */
    private String balance = "0", alipay = "", wxNumber = "";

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

    /** Loads the user's record (it holds the payout accounts), caches it as USERINFO and hands it on. */
    public static void loadUser(final BaseFragment screen, final OnAnswer onUser) {
        MySelfService.getInstance(screen.getContext()).getUserInfo(onMain(screen.getActivity(), screen, answer -> {
            SharedPreferencesUtils.put(screen.getContext(), "USERINFO", new Gson().toJson(answer.get("data")));
            onUser.show((HashMap) answer.get("data"));
        }));
    }

    public static String text(HashMap map, String key) {
        return map == null || map.get(key) == null ? "" : String.valueOf(map.get(key));
    }

    /** Why the amount cannot be withdrawn from the balance to the account, or null when it can. */
    public static String refusal(String amount, String balance, String account, String accountName) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("提现");
        right_text.setText("提现明细");
        right_text_layout.setVisibility(View.VISIBLE);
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

    private void loadData() {
        MySelfService.getInstance(getContext()).getWithdrawInfo(onMain(getActivity(), this, answer -> {
            HashMap data = (HashMap) answer.get("data");
            balance = text(data, "money");
            ketixian.setText(balance);
            tixian_guize.setText(text(data, "guize"));
        }));
        loadUser(this, user -> {
            alipay = text(user, "alipay");
            wxNumber = text(user, "wx_number");
            zhifubao_num_txt.setText(alipay.isEmpty() ? "未绑定" : alipay);
            gobing_zfb.setVisibility(alipay.isEmpty() ? View.VISIBLE : View.GONE);
            weixin_num_txt.setText(wxNumber.isEmpty() ? "未绑定" : wxNumber);
            gobing_wx.setVisibility(wxNumber.isEmpty() ? View.VISIBLE : View.GONE);
            String name = text(user, "alipay_name");
            tixian_name.setText(name.isEmpty() ? text(user, "real_name") : name);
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
    }

    public void gobing_zfbClick() {
    }

    public void showGuizeClick() {
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void tiquAll_layout() {
        cash_number.setText(balance);
        cash_number.setSelection(cash_number.length());
    }

    public void tixian() {
        boolean zfb = check_zfb.isChecked();
        String money = cash_number.getText().toString().trim();
        String refused = refusal(money, balance, zfb ? alipay : wxNumber, zfb ? "支付宝" : "微信");
        if (refused != null) {
            ToastUtils.showCenter(getContext(), refused);
            return;
        }
        MySelfService.getInstance(getContext()).withdraw(money, zfb ? 1 : 2, onMain(getActivity(), this, answer -> {
            ToastUtils.showCenter(getContext(), text(answer, "msg"));
            cash_number.setText("");
            loadData();
        }));
    }
}
