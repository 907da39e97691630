/*
 * Static lookups of state images: a resource drawable chosen by the caller, and loading-animation
 * bytes this code never provides.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Images of the empty and loading states.
 */
public class ImageUtils {
    public static Drawable getNodata_img(Context context, int defaultRes) {
        // The resource id comes from the caller; ContextCompat resolves it against the context's
        // theme.
        return ContextCompat.getDrawable(context, defaultRes);
    }

    /**
     * @return the bytes of a loading animation set up for this app, or null to use the bundled one;
     * this app sets up none
     */
    public static byte[] getLoading_img(Context context) {
        return null;
    }
}
