/*
 * Thin wrapper over Color.parseColor, which throws IllegalArgumentException on unparseable text.
 */
package com.by.yuquan.base;

import android.graphics.Color;

public class ColorUtil {
    /**
     * "#AARRGGBB" or "#RRGGBB" to a colour int.
     */
    public static int formtColor(String color) {
        return Color.parseColor(color);
    }
}
