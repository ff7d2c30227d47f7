package com.taltevo.android.core.threadpool;

/**
 * Handle of a job submitted to {@link ThreadPool}.
 */
public interface Future<T> {

    /**
     * Asks the job to stop; the job sees it through JobContext.isCancelled. A job that has not
     * started yet does not run.
     */
    void cancel();

    /**
     * Stays true once cancel was called, even if the job had already finished.
     */
    boolean isCancelled();

    /**
     * Also true for a cancelled job once it has been taken off the queue and skipped.
     */
    boolean isDone();

    /**
     * Waits for the job and returns its result; null when it was cancelled before running or threw.
     */
    T get();

    /**
     * Waits until the job has finished or was cancelled.
     */
    void waitDone();

    /**
     * Flags are bits. FLAG_FOREGROUND moves a waiting job ahead.
     */
    void addFlag(int flag);

    void removeFlag(int flag);

    int getFlag();
}
