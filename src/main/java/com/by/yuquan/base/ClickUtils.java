/*
 * One static time stamp, shared by every screen, spaces out accepted taps; synchronized so two
 * taps can't both pass.
 */
package com.by.yuquan.base;

/**
 * Guards against double taps.
 */
public class ClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = 0;

    /**
     * @return true when the click may go on, false for a repeat within half a second of the last
     * accepted one
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Refused taps leave lastClickTime alone: accepted at 1000 ms, a tap at 1400 (400 < 500)
        // is refused and one at 1500 passes.
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
