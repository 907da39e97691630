/*
 * Shows the full account settings page: profile fields, bound accounts, passwords, privacy, update
 * check, cache and sign-out. onCreate sets the title's 编辑 button, the version and the cache size,
 * then hands fill to AccountFlows.loadUser. fill writes every user field and picks each action
 * label from whether its value is empty. Flows that change shown data (nickname, real name,
 * mobile, Alipay) get fill back as a callback. The WeChat number instead comes back through
 * onActivityResult. Several click handlers only forward to another handler, so two views share one
 * flow.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.Url;
import com.google.gson.JsonObject;

/**
 * 账户设置: the profile, bound accounts and passwords, sign-in services, app update, cache and
 * sign-out. The title's 编辑 edits the nickname.
 */
public class SettingMainActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.userid)
    public TextView userid;
    @BindView(R.id.nicheng_text)
    public TextView nicheng_text;
    @BindView(R.id.wxNumber_text)
    public TextView wxNumber_text;
    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.totalcachesize)
    public TextView totalcachesize;
    @BindView(R.id.weixin_right_txt)
    public TextView weixin_right_txt;
    @BindView(R.id.bingding_mobile_layout)
    public RelativeLayout bingding_mobile_layout;
    @BindView(R.id.bingding_mobile_txt)
    public TextView bingding_mobile_txt;
    @BindView(R.id.bingding_zfb_txt)
    public TextView bingding_zfb_txt;
    @BindView(R.id.zfbNumber_text)
    public TextView zfbNumber_text;
    @BindView(R.id.weixin_binding_right_txt)
    public TextView weixin_binding_right_txt;
    @BindView(R.id.versionName)
    public TextView versionName;
    @BindView(R.id.taobao_shouquan)
    public TextView taobao_shouquan;
    @BindView(R.id.realname_label)
    public TextView realname_label;
    @BindView(R.id.realname_text)
    public TextView realname_text;
    @BindView(R.id.changeRealname)
    public TextView changeRealname;
    @BindView(R.id.setting_ip)
    public RelativeLayout setting_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("账户设置");
        // The shared title bar hides its right text by default here, so it is shown and labelled
        // 编辑, and onEditBtnClick routes it to the nickname edit.
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setText("编辑");
        versionName.setText(AppUtils.getVerName(this));
        totalcachesize.setText(AccountFlows.cacheSize(this));
        AccountFlows.loadUser(this, this::fill);
    }

    /**
     * Calls isEmpty on the strings from AccountFlows.str, so str must never return null or fill
     * throws.
     */
    private void fill() {
        JsonObject user = AccountFlows.user(this);
        AccountFlows.showAvatar(user_logo, user);
        userid.setText(AccountFlows.str(user, "id"));
        nicheng_text.setText(AccountFlows.str(user, "nickname"));
        String wx = AccountFlows.str(user, "wx_number");
        wxNumber_text.setText(wx);
        // An empty number means none is set yet. For example, "" gives 添加 (add), and any other
        // value gives 修改 (change).
        weixin_right_txt.setText(wx.isEmpty() ? "添加" : "修改");
        bingding_mobile_txt.setText(AccountFlows.bound(user, "mobile"));
        String alipay = AccountFlows.str(user, "alipay");
        zfbNumber_text.setText(alipay);
        // Same rule for Alipay: no account gives 去绑定 (go bind), one already bound gives 修改.
        bingding_zfb_txt.setText(alipay.isEmpty() ? "去绑定" : "修改");
        weixin_binding_right_txt.setText(AccountFlows.weixinState(user));
        taobao_shouquan.setText(AccountFlows.taobaoState(user));
        String realname = AccountFlows.str(user, "real_name");
        realname_text.setText(realname);
        // An empty real name gives 设置 (set), otherwise 修改.
        changeRealname.setText(realname.isEmpty() ? "设置" : "修改");
    }

    @OnClick(R.id.changeNickname)
    public void changeNickname() {
        AccountFlows.editNickname(this, this::fill);
    }

    @OnClick(R.id.right_text_layout)
    public void onEditBtnClick() {
        // The title's 编辑 and the nickname row open the same edit flow.
        changeNickname();
    }

    @OnClick(R.id.changeRealname)
    public void changeRealname() {
        AccountFlows.editRealname(this, this::fill);
    }

    @OnClick(R.id.weixNumber_layout)
    public void addWeiNumber() {
        AccountFlows.editWeixin(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once a number has been saved, the label also switches to 修改, matching what fill would
        // show for a non-empty number.
        super.onActivityResult(requestCode, resultCode, data);
        String number = AccountFlows.savedWeixin(requestCode, resultCode, data);
        if (number != null) {
            wxNumber_text.setText(number);
            weixin_right_txt.setText("修改");
        }
    }

    @OnClick(R.id.bingding_mobile_layout)
    public void setMobile() {
        AccountFlows.changeMobile(this, this::fill);
    }

    @OnClick(R.id.chagedPhone)
    public void chagedPhone() {
        // The 换手机 entry and the mobile row run the same flow, and fill is redrawn through
        // setMobile.
        setMobile();
    }

    @OnClick(R.id.chagedPWD)
    public void chagedPWD() {
        // The login password isn't shown on this page, so no callback is passed.
        AccountFlows.changePassword(this);
    }

    @OnClick(R.id.rl_set_password)
    public void setTransactionPWD() {
        AccountFlows.setPayPassword(this);
    }

    @OnClick(R.id.bingding_zfb_layout)
    public void bindingZFB() {
        AccountFlows.bindAlipay(this, this::fill);
    }

    @OnClick(R.id.bingding_wx_layout)
    public void bindingWX() {
        AccountFlows.bindWeixin(this);
    }

    @OnClick(R.id.taobaorenzheng)
    public void taobaorenzheng() {
        AccountFlows.authTaobao(this);
    }

    @OnClick(R.id.privacy_settings_layout)
    public void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    @OnClick(R.id.setting_ip)
    public void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    /** Asks the server for a newer version; UpdateAppUtil opens the download when there is one. */
    @OnClick(R.id.checkappupdate)
    public void checkappupdate() {
        // The Handler is built on the click's main thread, so the callback runs there and may
        // toast. Only NO_NEW_VERSION is answered here; any other message is consumed by returning
        // true and otherwise ignored.
        UpdateAppUtil.getInstance(this).updateApp(true, new Handler(msg -> {
            if (msg.what == UpdateAppUtil.NO_NEW_VERSION) {
                ToastUtils.showCenter(this, "已是最新版本");
            }
            return true;
        }));
    }

    @OnClick(R.id.setting_clear)
    public void clearMemory() {
        // Passes the size TextView so the cleared size can be written into it.
        AccountFlows.clearCache(this, totalcachesize);
    }

    @OnClick(R.id.exit_login)
    public void exitLoginClick() {
        AccountFlows.exitLogin(this);
    }

    @OnClick(R.id.messageremind_layout)
    public void settingMsgRemid() {
        // The address is read from Url at click time rather than once in onCreate.
        AccountFlows.openH5(this, Url.getInstance().H5_MSG_REMIND, "消息提醒");
    }

    @OnClick(R.id.myLabelLayout)
    public void myLabelClick() {
        AccountFlows.openH5(this, Url.getInstance().H5_MY_LABEL, "我的标签");
    }
}
