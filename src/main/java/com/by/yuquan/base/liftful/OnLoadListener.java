/*
 * Callback pair for service calls; T carries the answer in both cases.
 */
package com.by.yuquan.base.liftful;

/**
 * Result of a service call: success for every answer the server gives, fail for a transport
 * error. Both run on the request's background thread.
 */
public interface OnLoadListener<T> {
    void success(T t);

    void fail(T t);
}
