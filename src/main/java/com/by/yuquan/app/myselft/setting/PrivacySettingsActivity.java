/*
 * Shows three privacy switches. The first two reflect flags stored on the server and the third
 * reflects a local preference. On creation the activity binds the views, makes a Handler on the UI
 * thread, and then requests the two server flags. It sets the first two switches from the reply,
 * but it sets the third at once from the preference. Clicking either of the first two sends the
 * chosen state to the server; a reply whose code is not "0" shows a toast and turns the switch
 * back. Service callbacks touch the views only through the handler, so initView must run before
 * dealData.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

/**
 * 类描述： 隐私设置
 */
public class PrivacySettingsActivity extends BaseActivity {

    /**
     * Mirrors the first switch; checked means the server's if_show_user is anything other than
     * "1".
     */
    private boolean userIsTrue = false;
    private boolean orderIsTrue = false;
    /**
     * Created in initView before any request is sent; callbacks post their view updates through
     * it.
     */
    private Handler handler;

    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    @BindView(R.id.sb_ios_gxhtj)
    SwitchButton sbIosGxhtj;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        // Fills the three switch fields; they stay null until this runs.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }


    private void dealData() {
        requestResult();
    }


    /**
     * 获取状态
     */
    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Example: data {if_show_user: "1", if_show_order: 0} leaves the user
                            // switch unchecked and checks the order switch, since "0" is not "1".
                            // A missing key becomes "null" and also checks the switch. A missing
                            // or non-map "data" entry throws, and the catch leaves both switches
                            // unchanged.
                            if (msg != null && msg.size() > 0) {
                                HashMap data = (HashMap) msg.get("data");
                                String if_show_user = String.valueOf(data.get("if_show_user"));
                                String if_show_order = String.valueOf(data.get("if_show_order"));
                                userIsTrue = !"1".equals(if_show_user);
                                sbIosGrxxyc.setChecked(userIsTrue);
                                orderIsTrue = !"1".equals(if_show_order);
                                sbIosDdyc.setChecked(orderIsTrue);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
        // Read right after the request is sent, not inside its callback, so the third switch is
        // set without waiting; an absent preference defaults to "1", which checks it.
        String gexinghua = String.valueOf(SharedPreferencesUtils.get(this, "gexinghua", "1"));//1开启 0 关闭
        sbIosGxhtj.setChecked("1".equals(gexinghua));
    }


    /**
     * 设置状态
     */
    private void requestSetResult(final String type, final boolean isChecked) {
        // isChecked is the state the user just chose; on a reported failure the switch is set to
        // its opposite.
        MySelfService.getInstance(this).setPrivacySettings(type, isChecked, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty reply does nothing: no toast and no revert.
                        if (msg != null && msg.size() > 0) {
                            String code = String.valueOf(msg.get("code"));
                            // A reply without "code" yields the string "null" and counts as a
                            // failure; only exactly "0" is a success.
                            if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                // restore the state from before the click
                                if (type.equals("user")) {
                                    userIsTrue = !isChecked;
                                    sbIosGrxxyc.setChecked(userIsTrue);
                                } else {
                                    orderIsTrue = !isChecked;
                                    sbIosDdyc.setChecked(orderIsTrue);
                                }
                            }
                        }
                    }
                });
            }

            // Handled by the same success path, so its null-or-empty check applies to failure
            // replies as well.
            @Override
            public void fail(HashMap msg) {
                // A network failure is a failed setting: its answer (a msg, no code) turns the
                // switch back with the same message.
                success(msg);
            }
        }, this));
    }


    /**
     * Left empty; switch clicks arrive through onViewClicked, which the generated binding wires
     * up.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc, R.id.sb_ios_gxhtj})
    public void onViewClicked(View view) {
        // Each case stores the switch's state at click time before sending it, so a later revert
        // starts from that value.
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user", userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order", orderIsTrue);
                break;
            case R.id.sb_ios_gxhtj:
                // Stored as "1" or "0", the same strings compared at startup; nothing is sent to
                // the server for this switch.
                SharedPreferencesUtils.put(this, "gexinghua", sbIosGxhtj.isChecked() ? "1" : "0");
                break;
            default:
                break;
        }
    }

}
