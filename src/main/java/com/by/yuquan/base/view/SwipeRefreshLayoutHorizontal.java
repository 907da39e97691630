/*
 * Overrides only touch interception: it records where each gesture starts and, on moves, compares
 * sideways travel with vertical travel and the system touch slop.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A pull-to-refresh layout that leaves mostly sideways drags to its content (horizontal lists,
 * pagers) instead of taking them as a pull.
 */
public class SwipeRefreshLayoutHorizontal extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;

    public SwipeRefreshLayoutHorizontal(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Stored on every ACTION_DOWN, since later moves of the same gesture are measured from
            // here.
            startX = ev.getX();
            startY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - startX);
            // With a slop of 8 px, a move 20 px across and 5 px down returns false and leaves the
            // gesture to the child; 6 px across stays under the slop and goes to super.
            if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
