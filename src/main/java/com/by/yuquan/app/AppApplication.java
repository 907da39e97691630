/*
 * Restores the server host chosen on the settings screen into the shared Url object when the
 * process starts, so requests made afterwards use it. restoreHost can be called again after the
 * choice changes.
 */
package com.by.yuquan.app;

import android.app.Application;
import android.content.Context;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class AppApplication extends Application {
    /**
     * Text of the empty-list views; "" keeps each layout's own text.
     */
    public static String NODATA_TEXT = "";

    @Override
    public void onCreate() {
        super.onCreate();
        restoreHost(this);
    }

    /**
     * Points {@link Url} at the host chosen in SettingIpActivity (kept under "ip_state",
     * "ip_zdy_url" and "ip_h5_url").
     */
    public static void restoreHost(Context context) {
        Url url = Url.getInstance();
        // The stored value must be an Integer or the cast throws. With nothing stored, the default
        // 2 matches neither branch, so BASEURL keeps its built-in value.
        int state = (Integer) SharedPreferencesUtils.get(context, "ip_state", 2);
        if (state == 1) {
            url.BASEURL = "http://api-prod.example";
        } else if (state == 3) {
            url.BASEURL = String.valueOf(SharedPreferencesUtils.get(context, "ip_zdy_url", url.BASEURL));
        }
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(context, "ip_h5_url", url.BASE_HTML_URL));
        url.setAttributeValue();
    }
}
