/*
 * Review and shop part of the Taobao detail screen. The activity calls initShopLogo and then
 * initData with the goods map. initData switches between the filled and empty layouts for reviews
 * and scores and fills up to three score rows through showScores, which the PDD screen reuses. The
 * shop-goods link forwards to the host activity.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.Theme;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The review and shop part of the Taobao screen: score rows, a no-review / no-score layout when the
 * server has none, and the shop's goods page.
 */
public class ShopTaoBaoCommentFragment extends ShopCommentFragment {
    public TextView gotoshopgoods_list;
    public RelativeLayout rl_score1, rl_score2, rl_score3;
    public LinearLayout score_layout, ll_no_pl_detail, ll_ok_pl_detail, ll_no_dp_detail, ll_ok_dp_detail;
    public ImageView form_shop_icon_img;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // the parent's inflate and bind, with the Taobao layout
        unbinder = ButterKnife.bind(this, mView = inflater.inflate(R.layout.shoptaobaocommentfragment_layout, null));
        // The number passed here is used as it stands.
        Theme.setThemeColor(gotoShop, 5);
        return mView;
    }

    @Override
    public void initShopLogo(int type) {
        super.initShopLogo(type);
        // The shop row's logo uses the same type mapping as the goods logo.
        form_shop_icon_img.setImageResource(GoodsBaseActivity.logo(type));
    }

    @Override
    public void initData(HashMap map) {
        super.initData(map);
        // The map must hold a "rate" map; an absent or empty "rateList" shows the no-review
        // layout.
        ArrayList rates = (ArrayList) ((HashMap) map.get("rate")).get("rateList");
        show(rates != null && !rates.isEmpty(), ll_ok_pl_detail, ll_no_pl_detail);
        ArrayList scores = (ArrayList) map.get("score");
        show(scores != null && !scores.isEmpty(), ll_ok_dp_detail, ll_no_dp_detail);
        // showScores copes with a null list, so it is called even when the no-score layout is
        // showing.
        showScores(scores, new TextView[]{score_1, score_2, score_3}, new View[]{rl_score1, rl_score2, rl_score3});
    }

    private static void show(boolean some, View ok, View none) {
        // Exactly one of the two layouts is visible at any time.
        ok.setVisibility(some ? View.VISIBLE : View.GONE);
        none.setVisibility(some ? View.GONE : View.VISIBLE);
    }

    /** Up to three shop scores, a row each; rows without a score are hidden. */
    static void showScores(ArrayList scores, TextView[] values, View[] rows) {
        for (int i = 0; i < rows.length; i++) {
            // Example: scores [4.8, 4.7] show "4.8" and "4.7" in the first two rows and hide the
            // third with blank text; null hides all three.
            boolean has = scores != null && i < scores.size();
            rows[i].setVisibility(has ? View.VISIBLE : View.GONE);
            values[i].setText(has ? String.valueOf(scores.get(i)) : "");
        }
    }

    public void gotoShopGoods(View view) {
        ((ShopInfoBaseActivity) getActivity()).gotoShopGoods(view);
    }
}
