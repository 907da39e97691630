/*
 * Shows the user's bound-account states and sends each row's tap to an AccountFlows action.
 * onCreate binds the views and then hands fill to AccountFlows.loadUser as its callback. fill
 * reads the user through AccountFlows.user and writes the WeChat, Alipay, mobile and Taobao texts.
 * The Alipay and mobile flows also get fill as a callback so those rows can be redrawn, while the
 * other flows receive only the activity.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.google.gson.JsonObject;

/**
 * 账号与安全: the bound accounts (WeChat, Alipay, mobile, Taobao), the pay password and the
 * account's cancellation.
 */
public class MyAccountnumberSafeActivity extends BaseActivity {
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.tv_zfb)
    public TextView tvZfb;
    @BindView(R.id.tv_mobile)
    public TextView tvMobile;
    @BindView(R.id.tv_tb_auth)
    public TextView tvTbAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountnumbersafeactivity_layout);
        // Binding has to come before loadUser, because fill writes into these TextViews; the
        // Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
        AccountFlows.loadUser(this, this::fill);
    }

    /**
     * Reads the user anew through AccountFlows.user on every call instead of keeping it in a
     * field, so each callback redraws from whatever that call returns.
     */
    private void fill() {
        JsonObject user = AccountFlows.user(this);
        tvWx.setText(AccountFlows.weixinState(user));
        tvZfb.setText(AccountFlows.bound(user, "alipay"));
        tvMobile.setText(AccountFlows.bound(user, "mobile"));
        tvTbAuth.setText(AccountFlows.taobaoState(user));
    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.rl_mobile, R.id.rl_tb_auth, R.id.rl_pay_pwd, R.id.rl_account_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // WeChat binding, Taobao authorisation, pay password and cancellation are given no
                // fill callback, so nothing on this screen is redrawn from here after them.
                AccountFlows.bindWeixin(this);
                break;
            case R.id.rl_zfb:
                AccountFlows.bindAlipay(this, this::fill);
                break;
            case R.id.rl_mobile:
                AccountFlows.changeMobile(this, this::fill);
                break;
            case R.id.rl_tb_auth:
                AccountFlows.authTaobao(this);
                break;
            case R.id.rl_pay_pwd:
                AccountFlows.setPayPassword(this);
                break;
            case R.id.rl_account_cancellation:
                AccountFlows.cancelAccount(this);
                break;
        }
    }
}
