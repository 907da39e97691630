/*
 * Wrapper that forwards success and fail to an inner listener only after checking the owner
 * through a weak reference.
 */
package com.by.yuquan.base.liftful;

import java.lang.ref.WeakReference;

/**
 * Hands a result on to its listener only while the activity or fragment that asked is alive.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private final OnLoadListener<T> listener;
    /**
     * Weak so a pending request does not keep a finished screen in memory.
     */
    private final WeakReference<Lifeful> lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful lifeful) {
        this.listener = listener;
        this.lifeful = new WeakReference<>(lifeful);
    }

    private boolean alive() {
        Lifeful owner = lifeful.get();
        // A collected owner counts as dead, so the result is dropped silently.
        return owner != null && owner.isAlive();
    }

    @Override
    public void success(T t) {
        if (alive()) {
            listener.success(t);
        }
    }

    @Override
    public void fail(T t) {
        if (alive()) {
            listener.fail(t);
        }
    }
}
