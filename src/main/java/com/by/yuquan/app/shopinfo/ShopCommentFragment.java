/*
 * Shows a product's comment summary: the review count, the shop icon and name, up to three scores,
 * and the first review with its author avatar, text, date, SKU info and a nine-grid of images. A
 * caller sets origin_id and the type code through initShopLogo, then passes the parsed response
 * map to initData. initData fills the views and stores shopUrl. gotoShop opens shopUrl in a web
 * view for types 11 and 12, and lookcomment opens a rate-list page built from origin_id. Both
 * handlers share mLastClickTime, so each one throttles the other.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.Theme;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCommentFragment extends BaseFragment {
    @BindView(R.id.totalCount)
    public TextView totalCount;
    @BindView(R.id.shopcomment_layout_nine_grid)
    public MyNineGridLayout shopcomment_layout_nine_grid;
    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.time_goodinfo)
    public TextView time_goodinfo;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.pinglun_content)
    public TextView pinglun_content;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;
    @BindView(R.id.shopName)
    public TextView shopName;
    @BindView(R.id.shopIcon)
    public ImageView shopIcon;
    @BindView(R.id.score_1)
    public TextView score_1;
    @BindView(R.id.score_2)
    public TextView score_2;
    @BindView(R.id.score_3)
    public TextView score_3;
    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;

    private String origin_id;

    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;

    /**
     * Shared by gotoShop and lookcomment. A click that comes 1000 ms or less after the last
     * accepted click of either handler is dropped. For example, if gotoShop is accepted at 5000, a
     * lookcomment click at 5800 is 800 ms later and is ignored.
     */
    private long mLastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment binds right after inflation because gotoShop stays null until ButterKnife
        // fills it, and the theme call that follows needs it.
        mView = inflater.inflate(R.layout.shopcommentfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        Theme.setThemeColor(gotoShop, 5);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * lookcomment does nothing while this value is unset or empty.
     */
    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    /**
     * The source type code, which stays 11 unless initShopLogo is called; gotoShop reads it to
     * decide whether to open the shop page.
     */
    private int type = 11;

    /**
     * Codes 11, 12, 21 and 31 each pick an icon background. Any other code gets the same icon as
     * 11, but the code is still stored exactly as given.
     */
    public void initShopLogo(int type) {
        this.type = type;
        switch (type) {
            case 11:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;

            case 31:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;


            default:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }
    }

    public void initData(HashMap map) {
        try {
            // Starts as an empty list, so a map with no rate entry leaves it empty. If rate exists
            // but has no rateList, the lookup yields null, which the check before the first-review
            // block handles.
            ArrayList<HashMap> ratelist = new ArrayList<>();
            try {
                ratelist = (ArrayList<HashMap>) ((HashMap) map.get("rate")).get("rateList");
            } catch (Exception e) {

            }
            // The outer catch swallows every failure. A missing rate map throws here, and nothing
            // after this line is filled, including shopUrl.
            totalCount.setText("宝贝评论" + "(" + ((HashMap) map.get("rate")).get("totalCount") + ")");
            Glide.with(getContext()).load(String.valueOf(map.get("shopIcon"))).into(shopIcon);
            shopName.setText(String.valueOf(map.get("shopName")));
            // A missing key leaves the address empty, so gotoShop shows its failure toast.
            shopUrl = map.get("shopUrl") == null ? "" : String.valueOf(map.get("shopUrl"));
            // The first three scores each fill one view; extra scores are ignored, and a missing
            // score leaves its view unchanged. For example, [4.8, 4.7] sets score_1 to 4.8 and
            // score_2 to 4.7 only. A missing score list throws, so the review below is skipped.
            ArrayList scores = (ArrayList) map.get("score");
            if (scores.size() > 0) {
                score_1.setText(String.valueOf(scores.get(0)));
            }
            if (scores.size() > 1) {
                score_2.setText(String.valueOf(scores.get(1)));
            }

            if (scores.size() > 2) {
                score_3.setText(String.valueOf(scores.get(2)));
            }

            // Only the first entry of rateList is displayed.
            if (ratelist != null && ratelist.size() > 0) {
                HashMap firstMap = ratelist.get(0);
                pinglun_content.setText(String.valueOf(firstMap.get("content")));
                time_goodinfo.setText(firstMap.get("dateTime") + "  " + firstMap.get("skuInfo"));
                GlideUrl glideUrl = null;
                try {
                    // The headPic value gets an http: prefix, so a value beginning with // becomes
                    // a full address. If building the GlideUrl throws, glideUrl stays null.
                    glideUrl = new GlideUrl("http:" + firstMap.get("headPic"), new LazyHeaders.Builder()
                            .build());
                } catch (Exception e) {

                }
                // Both transformations use a 16 dp corner radius, which ScreenTools converts to
                // pixels.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(16)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(16)));
                Glide.with(getContext())
                        .load(glideUrl)
                        .apply(options)
                        .into(user_logo);
                userName.setText(String.valueOf(firstMap.get("userName")));
                ArrayList<String> imagesUrl = new ArrayList<>();
                ArrayList images = (ArrayList) firstMap.get("images");
                if (images != null) {
                    for (int j = 0; j < images.size(); j++) {
                        // Image addresses get the same http: prefix as the avatar. A null images
                        // entry gives the grid an empty list.
                        imagesUrl.add("http:" + images.get(j));
                    }
                }
                shopcomment_layout_nine_grid.setUrlList(imagesUrl);
            }
        } catch (Exception e) {

        }
    }

    private String shopUrl = "";

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        // The method returns unless ClickUtils.isFastClick() reports true, and then also applies
        // the shared 1000 ms throttle.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - mLastClickTime > 1000) {
            mLastClickTime = now;
        } else {
            return;
        }
        // An empty shopUrl shows a failure toast. Otherwise only types 11 and 12 open
        // AutoTitleWebViewActivity1 with the address under the url extra, and other types do
        // nothing.
        if (!TextUtils.isEmpty(shopUrl)) {
            switch (type) {
                case 11:
                case 12:
                    if (TextUtils.isEmpty(shopUrl)) {
                        ToastUtils.showCenter(getContext(), "店铺地址获取失败");
                    } else {
                        Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
                        intent.putExtra("url", shopUrl);
                        startActivity(intent);
                    }
                    break;

            }
        } else {
            ToastUtils.showCenter(getContext(), "获取店铺地址失败");
        }
    }

    @OnClick(R.id.lookcomment)
    public void lookcomment() {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime > 1000) {
            mLastClickTime = now;
        } else {
            return;
        }
        // origin_id is appended as the auctionNumId query value of a fixed page address, which
        // opens in AutoTitleWebViewActiuvity.
        if (!TextUtils.isEmpty(origin_id)) {
            String newurl = "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=" + origin_id;
            Intent intent = new Intent(getContext(), AutoTitleWebViewActiuvity.class);
            intent.putExtra("url", newurl);
            startActivity(intent);
        }
    }
}
