package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * ShareActivity_2 with the WeChat robot rows: queue the goods in line, ahead of the line or for
 * moments.
 */
public class ShareActivityV3_2 extends ShareActivity_2 {
    LinearLayout share_layout;
    ImageView qq_kongjian_img;
    TextView qq_kongjian_txt;
    LinearLayout fadan_layout;

    @Override
    protected int layoutId() {
        return R.layout.shareactivityv3_2_layout;
    }

    @Override
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.auto_send_paidui_layout:
                robotSend(1);
                break;
            case R.id.auto_send_chadui_layout:
                robotSend(2);
                break;
            case R.id.auto_send_pyq_layout:
                robotSend(3);
                break;
            default:
                super.shareLayoutClick(view);
        }
    }

    private void robotSend(int mode) {
        MySelfService.getInstance(this).robotSend(goodsId, mode, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                toast(String.valueOf(map.get("msg")));
            }

            @Override
            public void fail(HashMap map) {
                toast("网络错误，请重试");
            }
        }, this));
    }
}
