package com.taltevo.android.core.threadpool;

/**
 * Told when a job submitted to {@link ThreadPool} has finished or was cancelled.
 */
public interface FutureListener<T> {
    /**
     * Called once for every job, including cancelled or failed ones. get() then returns null.
     */
    void onFutureDone(Future<T> future);
}
