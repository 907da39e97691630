/*
 * Detail screen for JD goods. It swaps in the JD part layout and, after the common fill, shows the
 * shop row and loads the goods' "url" into the part's web view.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * Goods detail of a JD goods: its shop row, and its detail page in the web view.
 */
public class ShopJingDongInfoactivity extends ShopInfoBaseActivity {
    public LinearLayout goods_details_title_layout, tv_detail_more_layout;
    public ImageView open_icon, shopLogo;
    public RelativeLayout shopName_layout;
    public TextView shopName_txt, tv_detail_more;
    public WebView shopdetailsfragment_webveiw;
    public View v_line;

    @Override
    protected int partLayout() {
        return R.layout.shopjingdonginfo_part;
    }

    @Override
    protected void show(HashMap data) {
        // super runs first because it stores goods and type, which showShop and str read.
        super.show(data);
        showShop(shopName_txt, shopLogo);
        // An empty "url" loads an empty address.
        shopdetailsfragment_webveiw.loadUrl(str("url"));
    }
}
