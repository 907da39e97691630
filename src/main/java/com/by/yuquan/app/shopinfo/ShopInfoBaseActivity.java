/*
 * Shared base of the goods detail screens. onCreate builds the common layout, inserts the
 * subclass's part layout and the review fragment, wires the buttons and loads the goods. The
 * answer calls show, which stores goods and type, fills the common views and passes the data to
 * the fragment; subclasses extend show for their own parts. Until that answer arrives, goods is
 * null, and the handlers that need it return early. type selects the logo, the shopping app and
 * the share screen.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the three goods detail screens share: started with the Intent's "goods_id", loads the goods
 * (the server records it as a footprint), fills the common views and serves every handler. A
 * screen adds its platform part (partLayout) below the goods and its review fragment.
 */
public abstract class ShopInfoBaseActivity extends GoodsBaseActivity {
    public LinearLayout goods_name_layout, layout_shopping_detail_share, left_row_layout, new_share_zhuan_layout,
            ongetyhqlayout, purchase_btn, sale_num_layout, share_layout, shops_down_layout, youhuaquan_layout,
            youhuaquan_layout_1, yugushouyi_layout_new, yujishouyi_layout_bg;
    public RelativeLayout pinlun_layout, rl_shengji, superTitleLayout, yugushouyi_layout;
    public TextView _colletion_txt, buy_fan, copy_bu, coupon_at_time, coupon_at_time_1, description,
            description_title_txt, goodName, momeny_jia, momeny_txt_1, momeny_txt_1_yang, momeny_txt_2,
            momeny_txt_2_yang, noquna_txt, noquna_txt_1, pingtai_fan, quanhou_tishi_txt, sale_num_txt, share_zhuan,
            share_zhuan_new, shegnjiyunyingshang, shengjizhuan, shengjizhuan_zhuan, shopinfo_jiage_x,
            shopinfo_jiage_x_yang, shopinfo_jiage_y, shopinfo_yhq_num, shopinfo_yhq_num_1, volume, yujishouyi,
            yujishouyi_gone, zigou_zhuan;
    public TabLayout shopinfo_tablayout;
    public FloatingActionButton gotoTop_btn;
    public Banner shopinfo_banner;
    public ImageView _colletion_img, back_icon, good_from_logo, righ_row_shengji, shengjizhuan_icon_img;
    public NestedScrollView shopinfo_scrollView;
    /** The JD and PDD screens' own shop row. */
    public ImageView form_shop_icon_img;
    public TextView gotoShop;

    public ShopCommentFragment commentFragment;
    /**
     * The platform code from the goods' "type" field, set in show: 12 Tmall, 21 JD, 31 PDD, and
     * other values are treated as Taobao.
     */
    protected int type;

    /** The platform part of the layout, put under the goods: by default the shop row with its scores. */
    protected int partLayout() {
        return R.layout.shopinfo_shop;
    }

    protected ShopCommentFragment newCommentFragment() {
        return new ShopCommentFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopinfoactivity_layout);
        // The part is inflated into the container before the bind, so its views are bound along
        // with the common ones.
        getLayoutInflater().inflate(partLayout(), (ViewGroup) findViewById(R.id.shopinfo_part));
        unbinder = ButterKnife.bind(this);
        setTitleName("商品详情");
        goodsId = getIntent().getStringExtra("goods_id");
        commentFragment = newCommentFragment();
        // commitNow adds the fragment synchronously instead of on a later pass.
        getSupportFragmentManager().beginTransaction().add(R.id.pinlun_layout, commentFragment).commitNow();
        gotoTop_btn.setOnClickListener(v -> shopinfo_scrollView.smoothScrollTo(0, 0));
        purchase_btn.setOnClickListener(v -> startApp());
        // The original price is struck through, next to the final price.
        shopinfo_jiage_y.setPaintFlags(shopinfo_jiage_y.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // true closes the screen when the goods cannot be loaded.
        MySelfService.getInstance(this).getGoodsDetail(goodsId, answer(true, msg -> show((HashMap) msg.get("data"))));
    }

    /** Fills the screen from the goods; the screens add their own parts. */
    protected void show(HashMap data) {
        goods = data;
        // This is read as a Number because the map may hold it as an integer or as a floating
        // value.
        type = ((Number) data.get("type")).intValue();
        good_from_logo.setImageResource(logo(type));
        shopinfo_banner.setImages((ArrayList<String>) data.get("images"));
        goodName.setText(str("title"));
        shopinfo_jiage_x.setText(str("final_price"));
        shopinfo_jiage_y.setText("原价¥" + str("price"));
        volume.setText("已售" + str("sales") + "件");
        sale_num_txt.setText(str("sales"));
        description.setText(str("description"));
        // Example: coupon "5" shows "券后价", both coupon blocks with "5元" and hides the no-coupon
        // texts; an empty coupon shows "到手价" instead.
        boolean coupon = !TextUtils.isEmpty(str("coupon"));
        quanhou_tishi_txt.setText(coupon ? "券后价" : "到手价");
        for (View v : new View[]{youhuaquan_layout, youhuaquan_layout_1}) {
            v.setVisibility(coupon ? View.VISIBLE : View.GONE);
        }
        for (View v : new View[]{noquna_txt, noquna_txt_1}) {
            v.setVisibility(coupon ? View.GONE : View.VISIBLE);
        }
        for (TextView v : new TextView[]{shopinfo_yhq_num, shopinfo_yhq_num_1}) {
            v.setText(str("coupon") + "元");
        }
        for (TextView v : new TextView[]{coupon_at_time, coupon_at_time_1}) {
            v.setText("使用期限：" + str("coupon_start") + " 至 " + str("coupon_end"));
        }
        for (TextView v : new TextView[]{share_zhuan_new, zigou_zhuan, yujishouyi, momeny_txt_1}) {
            v.setText(str("share_money"));
        }
        for (TextView v : new TextView[]{shengjizhuan_zhuan, momeny_txt_2}) {
            v.setText(str("upgrade_money"));
        }
        // The upgrade row is hidden when the goods has no upgrade earnings.
        rl_shengji.setVisibility(TextUtils.isEmpty(str("upgrade_money")) ? View.GONE : View.VISIBLE);
        // A missing or non-Boolean value counts as not collected.
        showCollected(Boolean.TRUE.equals(data.get("collected")));
        // The fragment gets the platform before the data, so its logo is set before initData fills
        // the rest.
        commentFragment.initShopLogo(type);
        commentFragment.setOrigin_id(str("origin_id"));
        commentFragment.initData(data);
    }

    /** The JD and PDD screens' shop row: name, logo and platform. */
    protected void showShop(TextView name, ImageView icon) {
        name.setText(str("shopName"));
        Glide.with(this).load(str("shopIcon")).into(icon);
        form_shop_icon_img.setImageResource(logo(type));
    }

    private void showCollected(boolean collected) {
        _colletion_img.setImageResource(collected ? R.mipmap.collected_icon : R.mipmap.collect_icon);
        _colletion_txt.setText(collected ? "已收藏" : "收藏");
    }

    private void openWeb(Class<?> screen, String url, String title) {
        startActivity(new Intent(this, screen).putExtra("url", url).putExtra("title", title));
    }

    /** 领券 / 购买: the coupon link in the platform's app when it is installed, else in the web screen. */
    public void startApp() {
        if (goods == null) {
            return;
        }
        // Example: type 12 (Tmall) opens in com.taobao.taobao, and type 21 opens in JD's app.
        String app = type == 21 ? "com.jingdong.app.mall" : type == 31 ? "com.xunmeng.pinduoduo" : "com.taobao.taobao";
        try {
            // setPackage limits the link to that app, so if the app is not installed the launch
            // throws instead of opening some other handler.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str("coupon_url"))).setPackage(app));
        } catch (ActivityNotFoundException e) {
            openWeb(AutoWebViewActivity1.class, str("coupon_url"), "领券");
        }
    }

    public void shegnjiyunyingshang() {
        openWeb(AutoWebViewActivity1.class, Url.getInstance().UPGRADE_H5, "升级运营商");
    }

    public void copyDes() {
        copy(description.getText().toString(), "复制成功");
    }

    /** The share screen with this goods: Taobao and Tmall the one with the robot rows. */
    public void shareOnClick() {
        if (goods == null) {
            return;
        }
        // Example: types 11 and 12 open the screen with the robot rows, while 21 and 31 open the
        // plain share screen; both screens load their own share data from the id.
        Class<?> screen = type == 11 || type == 12 ? ShareActivityV3_2.class : ShareActivity.class;
        startActivity(new Intent(this, screen).putExtra("goods_id", goodsId));
    }

    public void onTopShareBtnClick(View v) {
        // The in-line icon and any other id map to 1; chadui maps to 2 and pyq maps to 3.
        robotSend(v.getId() == R.id.auto_send_chadui_iv ? 2 : v.getId() == R.id.auto_send_pyq_iv ? 3 : 1);
    }

    public void gotoShop() {
        if (goods != null) {
            openWeb(AutoTitleWebViewActivity1.class, str("shopUrl"), str("shopName"));
        }
    }

    public void gotoShopGoods(View v) {
        if (goods != null) {
            openWeb(AutoTitleWebViewActivity1.class, str("shopGoodsUrl"), str("shopName"));
        }
    }

    public void _colletion_layout() {
        // The icon follows the server's "collected" value in the reply instead of being toggled
        // locally, so the screen always shows the stored state.
        MySelfService.getInstance(this).collectGoods(goodsId, answer(false, msg -> {
            showCollected(Boolean.TRUE.equals(((HashMap) msg.get("data")).get("collected")));
            ToastUtils.showCenter(this, String.valueOf(msg.get("msg")));
        }));
    }

    public void gohome() {
        // CLEAR_TOP brings an existing main screen forward and closes the screens above it; this
        // one is also finished.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public void onBackClick() {
        finish();
    }
}
