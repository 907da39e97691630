/*
 * Checks for an app update: updateApp asks MySelfService for the newest version and compares its
 * version field with the installed version name through isNewer. It reports the outcome to an
 * optional Handler and, when asked and a newer version exists, opens the url field with an
 * ACTION_VIEW intent on the main thread. A failed request, or an answer whose data is not a map,
 * reports nothing.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Asks the server for the newest app version and compares it with this one.
 */
public class UpdateAppUtil {
    /**
     * Message codes, sent as the handler's what value.
     */
    public static final int NEW_VERSION = 0;
    public static final int NO_NEW_VERSION = 201;
    private final Context context;

    private UpdateAppUtil(Context context) {
        this.context = context;
    }

    public static UpdateAppUtil getInstance(Context context) {
        // Every call makes a new instance; instances share nothing.
        return new UpdateAppUtil(context);
    }

    /**
     * Sends {@link #NEW_VERSION} or {@link #NO_NEW_VERSION} to the handler (when there is one);
     * with update true and a newer version, opens its download address.
     */
    public void updateApp(final boolean update, final Handler handler) {
        MySelfService.getInstance(context).getAppVersion(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                Object data = result.get("data");
                if (!(data instanceof HashMap)) {
                    return;
                }
                String version = String.valueOf(((HashMap) data).get("version"));
                final String url = String.valueOf(((HashMap) data).get("url"));
                boolean newer = isNewer(version, AppUtils.getVerName(context));
                if (handler != null) {
                    handler.sendEmptyMessage(newer ? NEW_VERSION : NO_NEW_VERSION);
                }
                if (update && newer) {
                    // Posting to the main looper starts the download screen on the main thread,
                    // whichever thread success runs on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            download(url);
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }

    private void download(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showCenter(context, "无法打开下载地址");
        }
    }

    /**
     * Compares dotted versions part by part: "1.10.0" is newer than "1.9.2".
     */
    static boolean isNewer(String server, String current) {
        String[] a = server.split("\\.");
        String[] b = current.split("\\.");
        // Missing parts count as 0, so "1.2" and "1.2.0" are equal and neither is newer; the first
        // differing part decides.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            // Non-digits are stripped first, so "2-beta3" reads as 23; a part left empty, or too
            // big for an int, reads as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
