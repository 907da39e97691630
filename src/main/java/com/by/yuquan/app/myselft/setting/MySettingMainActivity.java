/*
 * Shows the profile summary and opens the setting screens, H5 pages and account flows from one
 * click handler. onCreate fills the version and cache size at once, then lets
 * AccountFlows.loadUser call fill for the user fields. Edits that change profile text (nickname,
 * real name) pass fill back so the summary is redrawn. The WeChat number comes back differently:
 * editWeixin gets no callback, and onActivityResult picks the new number out through
 * AccountFlows.savedWeixin.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.Url;
import com.google.gson.JsonObject;

/**
 * 设置: the profile (avatar, nickname, id, real name, WeChat number), account and app settings,
 * agreements, cache and sign-out.
 */
public class MySettingMainActivity extends BaseActivity {
    @BindView(R.id.iv_user_logo)
    public ImageView ivUserLogo;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_userid)
    public TextView tvUserid;
    @BindView(R.id.tv_realname)
    public TextView tvRealname;
    @BindView(R.id.tv_weixin_number)
    public TextView tvWeixinNumber;
    @BindView(R.id.tv_version_value)
    public TextView tvVersionValue;
    @BindView(R.id.tv_cache_value)
    public TextView tvCacheValue;
    @BindView(R.id.rl_setting_ip)
    public RelativeLayout rlSettingIp;
    @BindView(R.id.rl_userid)
    public RelativeLayout rl_userid;
    @BindView(R.id.rl_userid_line)
    public View rl_userid_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysettingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // Version and cache size depend only on the device, so they are set before the user is
        // loaded.
        tvVersionValue.setText(AppUtils.getVerName(this));
        tvCacheValue.setText(AccountFlows.cacheSize(this));
        AccountFlows.loadUser(this, this::fill);
    }

    /**
     * Depends on AccountFlows.str for each text field, so what an absent key shows is decided
     * there.
     */
    private void fill() {
        JsonObject user = AccountFlows.user(this);
        AccountFlows.showAvatar(ivUserLogo, user);
        tvNickname.setText(AccountFlows.str(user, "nickname"));
        tvUserid.setText(AccountFlows.str(user, "id"));
        tvRealname.setText(AccountFlows.str(user, "real_name"));
        tvWeixinNumber.setText(AccountFlows.str(user, "wx_number"));
    }

    @OnClick({R.id.rl_setting_ip, R.id.tv_yhxy, R.id.tv_ysxy, R.id.rl_nickname, R.id.rl_realname, R.id.rl_address,
            R.id.rl_accountnumber, R.id.rl_weixin, R.id.rl_notice, R.id.rl_privacy, R.id.rl_feedback, R.id.rl_version,
            R.id.tv_clear, R.id.exit_login})
    public void onViewClicked(View view) {
        // Url is fetched once per click and used only by the H5 cases below.
        Url url = Url.getInstance();
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.tv_yhxy:
                // The type extra follows the codes in MySelfService.getAgreement: "2" is the user
                // agreement (tv_yhxy) and "1" the privacy policy (tv_ysxy).
                startActivity(new Intent(this, AboutAgreementActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_ysxy:
                startActivity(new Intent(this, AboutAgreementActivity.class).putExtra("type", "1"));
                break;
            case R.id.rl_nickname:
                // fill is passed so the nickname and real-name rows are redrawn after the edit
                // flow calls back.
                AccountFlows.editNickname(this, this::fill);
                break;
            case R.id.rl_realname:
                AccountFlows.editRealname(this, this::fill);
                break;
            case R.id.rl_address:
                AccountFlows.openH5(this, url.H5_ADDRESS, "收货地址");
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_weixin:
                // No callback here; the saved number reaches this screen through onActivityResult.
                AccountFlows.editWeixin(this);
                break;
            case R.id.rl_notice:
                AccountFlows.openH5(this, url.H5_MSG_REMIND, "消息提醒");
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_feedback:
                AccountFlows.openH5(this, url.H5_FEEDBACK, "意见反馈");
                break;
            case R.id.rl_version:
                // The About page is a fragment, so FragmentHostActivity builds the intent that
                // hosts AboutFragment.
                startActivity(FragmentHostActivity.intent(this, AboutFragment.class));
                break;
            case R.id.tv_clear:
                // The cache TextView is handed over so clearCache can write the new size into it.
                AccountFlows.clearCache(this, tvCacheValue);
                break;
            case R.id.exit_login:
                AccountFlows.exitLogin(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null return is taken as the newly saved number; null leaves the row as it is,
        // which covers results that belong to other requests.
        String number = AccountFlows.savedWeixin(requestCode, resultCode, data);
        if (number != null) {
            tvWeixinNumber.setText(number);
        }
    }
}
