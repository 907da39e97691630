package com.by.yuquan.app.base;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.base.ScreenTools;

/**
 * The app's theme colour on views.
 */
public class Theme {
    public static final int COLOR = 0xFFFF5847;

    /**
     * Style 5 outlines a text in the theme colour; the other styles fill the view's background.
     */
    public static void setThemeColor(View view, int n) {
        ScreenTools screen = ScreenTools.instance(view.getContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(screen.dip2px(12));
        if (n == 5 && view instanceof TextView) {
            shape.setStroke(screen.dip2px(1), COLOR);
            ((TextView) view).setTextColor(COLOR);
        } else {
            shape.setColor(COLOR);
        }
        view.setBackground(shape);
    }
}
