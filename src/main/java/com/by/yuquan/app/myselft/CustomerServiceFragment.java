/*
 * Shows the customer-service screen: service hours and a contact id loaded from MySelfService,
 * plus two buttons that copy that id and try to launch another app. onCreateView only inflates and
 * binds; onViewCreated then builds the Handler, sets the title and requests data, in that order
 * because the request's success callback posts to the Handler. The Handler's message 0 carries the
 * data map and fills service_time and service_weixin, which copyAndGoWx later reads for the
 * clipboard.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {
    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    /**
     * Panel hidden by the close icon and by the add button; nothing in this class makes it visible
     * again.
     */
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;
    @BindView(R.id.service_time)
    public TextView service_time;

    @BindView(R.id.service_weixin)
    public TextView service_weixin;
    private Handler handler;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("联系客服");
    }

    /**
     * 复制
     */
    @OnClick(R.id.fuzhi)
    public void fuzhi() {
        if (!ClickUtils.isFastClick())
        {
            return;
        }
        copyAndGoWx();
    }

    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // Unlike the other click methods, this one does not check ClickUtils.isFastClick().
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick())
        {
            return;
        }
        copyAndGoWx();
        rlPartA.setVisibility(View.GONE);

    }

    private void copyAndGoWx() {
        // The copy happens before the launch attempt, so the text stays on the clipboard even when
        // the launch fails.
        ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", service_weixin.getText().toString());
        clipboard.setPrimaryClip(clip);
        try {
            Intent intent = new Intent();
            // An explicit component for that package's launcher activity; if it is not installed,
            // startActivity throws ActivityNotFoundException, which the catch turns into a
            // centered toast. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent. CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        }catch (Exception e)
        {
            ToastUtils.showCenter(getContext(),"打开微信失败");
        }
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Missing keys become the string "null" through String.valueOf; for example
                // openday "Mon-Fri" and opentime "9-18" give "服务时间：Mon-Fri 9-18".
                if (msg.what == 0)
                {
                    HashMap map = (HashMap) msg.obj;
                    String openday = String.valueOf(map.get("openday"));
                    String opentime = String.valueOf(map.get("opentime"));
                    String wechat = String.valueOf(map.get("wechat"));
                    service_time.setText("服务时间："+openday+" "+opentime);
                    service_weixin.setText(wechat);
                }
                return false;
            }
        });
    }

    private void initData() {
            MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap genMap) {
                    // Only a non-null "data" value is forwarded, as message 0 with the map in obj;
                    // failures are ignored, leaving both labels unchanged.
                    if (genMap.get("data")!=null) {
                        Message message = new Message();
                        message.what = 0;
                        message.obj = genMap.get("data");
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void fail(HashMap genMap) {

                }
            },this));
    }
}
