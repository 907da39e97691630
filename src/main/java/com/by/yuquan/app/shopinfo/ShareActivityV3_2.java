/*
 * Share screen for Taobao and Tmall goods. It uses its own layout, which adds the WeChat robot
 * rows. Clicks on those rows queue the goods through robotSend, and every other click falls
 * through to ShareActivity_2 and then to ShareActivity.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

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
        // The same view names as the parent's layout must exist in this layout, because the parent
        // screens bind and use them.
        return R.layout.shareactivityv3_2_layout;
    }

    @Override
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.auto_send_paidui_layout:
                // Mode 1 queues the goods in line, 2 puts it ahead of the line and 3 sends it to
                // moments, as robotSend expects.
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
}
