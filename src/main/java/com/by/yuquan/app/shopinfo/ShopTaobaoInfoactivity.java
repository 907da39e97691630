/*
 * Goods detail screen built on ShopInfoBaseActivity: it plugs its own part layout and review
 * fragment into the base class through two overridden hooks, then wires the copy button.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * Goods detail of a Taobao or Tmall goods; reviews and shop in ShopTaoBaoCommentFragment.
 */
public class ShopTaobaoInfoactivity extends ShopInfoBaseActivity {
    public LinearLayout baobei_content, pl_webView_layout, rightTextLayout, titleBar_back, titleBar_close;
    public TextView rightText, titleBar_title;
    public ImageView titleBar_close_btn;

    @Override
    protected int partLayout() {
        return R.layout.shoptaobaoinfo_part;
    }

    @Override
    protected ShopCommentFragment newCommentFragment() {
        return new ShopTaoBaoCommentFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wired only after super.onCreate has run the inherited setup; a tap copies through the
        // inherited copyDes().
        copy_bu.setOnClickListener(v -> copyDes());
    }
}
