/*
 * Detail screen for PDD goods. It keeps the default part layout with the shop row and three score
 * rows. After the common fill, it fills the scores using the Taobao fragment's shared helper and
 * then the shop row.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Goods detail of a PDD goods, with its shop row and scores.
 */
public class ShopPddInfoactivity extends ShopInfoBaseActivity {
    public RelativeLayout rl_score1, rl_score2, rl_score3;
    public TextView score_1, score_1_txt, score_2, score_2_txt, score_3, score_3_txt, shopName;
    public ImageView shopIcon, shopcomment_from_logo;

    @Override
    protected void show(HashMap data) {
        super.show(data);
        // Scores missing from the list hide their rows, so a shop with two scores shows two rows.
        ShopTaoBaoCommentFragment.showScores((ArrayList) data.get("score"), new TextView[]{score_1, score_2, score_3},
                new View[]{rl_score1, rl_score2, rl_score3});
        showShop(shopName, shopIcon);
    }

    /**
     * A variant that takes a View, for a click handler bound from the layout; it does the same as
     * the parameterless gotoShop.
     */
    public void gotoShop(View v) {
        gotoShop();
    }
}
