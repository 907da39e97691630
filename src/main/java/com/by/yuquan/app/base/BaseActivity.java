/*
 * Base screen giving activities a title-bar helper, an empty click handler and a Lifeful liveness
 * check. It also releases any ButterKnife Unbinder a subclass stores in unbinder.
 */
package com.by.yuquan.app.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

/**
 * Screens of the app: a shared title bar (layout titlebar) whose back button closes the screen.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {
    protected Unbinder unbinder;

    /**
     * Works only after setContentView. Views the layout lacks are skipped, so a screen without a
     * title bar raises no error.
     */
    public void setTitleName(String title) {
        TextView titleView = findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /** Screens that bind their clicks otherwise leave this as it is. */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isAlive() {
        // False once finish() has been called or the activity is destroyed, so answers that arrive
        // later can be dropped.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only if a subclass stored an Unbinder, then clears the field.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
