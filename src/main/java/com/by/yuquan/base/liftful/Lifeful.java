/*
 * Lets callbacks ask whether their owning screen can still take results.
 */
package com.by.yuquan.base.liftful;

/**
 * Something with a life cycle (an activity or a fragment) that a late network answer must not
 * reach once it is gone.
 */
public interface Lifeful {
    boolean isAlive();
}
