/*
 * Two version strings: the installed package's versionName, and a fixed interface version that
 * does not follow the installed build.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * Version of the server interface this app speaks.
     */
    private static final String API_VERSION = "3.0";

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty when the package manager does not know this package.
            return "";
        }
    }

    public static String getAppVersion() {
        return API_VERSION;
    }
}
