package com.taltevo.android.access;

/**
 * One access check (logged in, address verified, ...); true grants access.
 */
public interface IAccessStrategy {
    /**
     * AccessController calls AccessStrategyBase.verify, not this method.
     */
    boolean accessStrategy();
}
