/*
 * Fills a three-column grid with up to nine square pictures, each 96dp wide and loaded by Glide.
 * Every call removes the previous pictures first.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.base.ScreenTools;

import java.util.List;

/**
 * Up to nine pictures, three to a row.
 */
public class MyNineGridLayout extends GridLayout {
    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setUrlList(List<String> urls) {
        removeAllViews();
        int size = ScreenTools.instance(getContext()).dip2px(96);
        // Addresses after the ninth are ignored, so a list of ten still gives a full
        // three-by-three grid.
        for (int i = 0; i < urls.size() && i < 9; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(2, 2, 2, 2);
            addView(image, size, size);
            Glide.with(getContext()).load(urls.get(i)).into(image);
        }
    }
}
