/*
 * Shows the about screen: a version label, a tap-to-view dialog with app and interface versions,
 * three buttons that each open AboutAgreementActivity with a different "type" extra, and an update
 * entry. onCreateView inflates and binds the views, fills them in initView, builds the Handler,
 * then starts an update check that reports back through that Handler by setting isupdate_app_txt.
 * The update button reads that label, so it acts only after the Handler has written the
 * new-version text.
 */
package com.by.yuquan.app.myselft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {


    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;
    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;

    /**
     * Built in initHandler on the thread running onCreateView, so its callback runs on that
     * thread; it stays null until initHandler has run.
     */
    private Handler handler;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        // initHandler has to run before the updateApp call below, because that call is passed the
        // handler field and would otherwise get null.
        try {
            initHandler();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        //检查是否需要更新
        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);
        return mView;
    }

    private void initHandler() throws Exception {
        // Returning false lets Handler's own handleMessage run as well; message codes other than
        // the two update results leave the label unchanged.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    switch (message.what) {
                        case UpdateAppUtil.NEW_VERSION:
                            //有新版本
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case UpdateAppUtil.NO_NEW_VERSION:
                            //暂无新版本
                            isupdate_app_txt.setText("暂无更新");
                            break;
                    }
                }catch (Exception e)
                {

                }
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("关于我们");
        //版本号
        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(v -> {
            // Html.fromHtml turns the <br/> into a line break and toString drops the markup, so
            // the dialog shows app version and interface version on two lines. The listener
            // dismisses only when confirm is true; a callback with confirm false does nothing
            // here.
            CommomDialog dialog=new CommomDialog(getContext(), R.style.dialog, Html.fromHtml("App版本："+AppUtils.getVerName(getContext())+"<br/>接口版本："+AppUtils.getAppVersion()).toString(), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }).setTitle("");
            dialog.isShowCancel(View.GONE);
            dialog.show();
        });
    }


    /**
     * 交易协议
     */
    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        // Work continues only when ClickUtils.isFastClick() returns true; otherwise the tap is
        // dropped.
        if (!ClickUtils.isFastClick())
        {
            return;
        }
        // The three agreement buttons open the same activity and differ only in the "type" extra:
        // 3 here, 2 for the user agreement, 1 for the privacy policy.
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type","3");
        startActivity(intent);
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick())
        {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type","2");
        startActivity(intent);
    }

    /**
     * 隐私政策
     */
    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        if (!ClickUtils.isFastClick())
        {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type","1");
        startActivity(intent);
    }

    /**
     * 更新App
     */
    @OnClick(R.id.updateApp)
    public void updateApp() {
        // This second updateApp call passes true and a null handler, so whatever it finds does not
        // come back to isupdate_app_txt through this fragment's Handler.
        if (!ClickUtils.isFastClick())
        {
            return;
        }
        // The match depends on the exact label text set for NEW_VERSION in the handler. If either
        // string changes, this click does nothing.
        if ("发现新版本".equals(String.valueOf(isupdate_app_txt.getText()))) {
            //再次检查新版本,并且更新
            UpdateAppUtil.getInstance(getContext()).updateApp(true, null);
        }
    }
}
