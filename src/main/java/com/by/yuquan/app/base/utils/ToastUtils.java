/*
 * Forwards a centred toast to the base module's ToastUtils, so app code can call it through its
 * own package.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;

/**
 * The app module's name for {@link com.by.yuquan.base.ToastUtils}.
 */
public class ToastUtils {
    public static void showCenter(Context context, String text) {
        com.by.yuquan.base.ToastUtils.showCenter(context, text);
    }
}
