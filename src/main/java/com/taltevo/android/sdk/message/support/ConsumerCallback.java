package com.taltevo.android.sdk.message.support;

/**
 * Receives the result of an asynchronous call.
 */
public interface ConsumerCallback<T> {

    /**
     * Called with the finished call's result; nothing is returned to the caller.
     */
    void accept(T result);
}
