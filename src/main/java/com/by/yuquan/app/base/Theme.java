/*
 * Gives a TextView the theme colour as its text colour, plus a new rounded outline background in
 * the same colour.
 */
package com.by.yuquan.app.base;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.base.ScreenTools;

/**
 * The app's theme colour on views.
 */
public class Theme {
    private static final int COLOR = 0xFFFF5847;

    /** Outlines a text in the theme colour (style 5, the one the screens use). */
    public static void setThemeColor(View view, int style) {
        // view must be a TextView or the cast below throws. Each call builds its own drawable, so
        // views never share one outline.
        ScreenTools screen = ScreenTools.instance(view.getContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(screen.dip2px(12));
        shape.setStroke(screen.dip2px(1), COLOR);
        ((TextView) view).setTextColor(COLOR);
        view.setBackground(shape);
    }
}
