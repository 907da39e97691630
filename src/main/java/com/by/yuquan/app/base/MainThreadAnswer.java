/*
 * Wraps an OnLoadListener in OnLoadLifefulListener. Both success and fail funnel into show(),
 * which decides accepted or failed, moves to the UI thread and checks that the screen is still
 * alive. It then calls onAnswer, or shows a toast and runs onFailed.
 */
package com.by.yuquan.app.base;

import android.app.Activity;

import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * A server answer handed on on the main thread while its screen lives: an accepted one (code "0")
 * to onAnswer; a refusal's msg, or a network failure, is toasted, then onFailed runs (if given).
 */
public class MainThreadAnswer extends OnLoadLifefulListener<HashMap> {
    public interface OnAnswer {
        void show(HashMap answer);
    }

    public MainThreadAnswer(final Activity activity, final Lifeful screen, final OnAnswer onAnswer, final Runnable onFailed) {
        super(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // The code is compared as text, so an Integer 0 passes as well as the string "0";
                // any other code makes msg the failure text.
                show(answer, "0".equals(String.valueOf(answer.get("code"))) ? null : String.valueOf(answer.get("msg")));
            }

            @Override
            public void fail(HashMap error) {
                show(error, "网络异常,请稍后重试");
            }

            private void show(final HashMap answer, final String failure) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the Runnable runs, not when it is posted, since the screen
                        // may close in between.
                        if (!screen.isAlive()) {
                            return;
                        }
                        if (failure == null) {
                            onAnswer.show(answer);
                            return;
                        }
                        ToastUtils.showCenter(activity, failure);
                        if (onFailed != null) {
                            onFailed.run();
                        }
                    }
                });
            }
        }, screen);
    }
}
