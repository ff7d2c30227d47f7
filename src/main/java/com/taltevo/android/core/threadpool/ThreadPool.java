package com.taltevo.android.core.threadpool;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Background jobs with cancellation and a completion listener. The listener runs on the pool
 * thread, or on the main thread when asked for. Waiting jobs flagged {@link #FLAG_FOREGROUND} (the
 * page that submitted them is in front) are started before the others.
 */
public class ThreadPool {

    private static final String TAG = "ThreadPool";

    /**
     * A single bit (1 << 30). Other flags must use other bits.
     */
    public static final int FLAG_FOREGROUND = 0x40000000;

    private static final int CORE_POOL_SIZE = 4;
    /**
     * With an unbounded queue the pool never grows past the core size. At most 4 jobs run at once;
     * the rest wait in priority order.
     */
    private static final int MAX_POOL_SIZE = 4;
    private static final int KEEP_ALIVE_TIME = 10; // seconds

    public interface Job<T> {
        T run(JobContext jc);
    }

    public interface JobContext {
        boolean isCancelled();
    }

    private final ThreadPoolExecutor mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong mSequence = new AtomicLong();

    public ThreadPool() {
        // The priority queue orders waiting jobs by Worker.compareTo, so only Workers may be put
        // on this executor.
        mExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(), new PoolThreadFactory());
        // Idle threads, core ones included, end after 10 s, so an idle pool holds no threads.
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public <T> Future<T> submit(Job<T> job) {
        return submit(job, null, false, 0);
    }

    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener) {
        return submit(job, listener, false, 0);
    }

    /**
     * @param callbackOnMainThread run the listener on the main thread
     */
    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, boolean callbackOnMainThread) {
        return submit(job, listener, callbackOnMainThread, 0);
    }

    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, boolean callbackOnMainThread, int flag) {
        // The sequence breaks ties, so jobs of equal priority start in submission order.
        Worker<T> worker = new Worker<>(job, listener, callbackOnMainThread, flag, mSequence.getAndIncrement());
        mExecutor.execute(worker);
        return worker;
    }

    private class Worker<T> implements Runnable, Future<T>, JobContext, Comparable<Worker<?>> {
        private final Job<T> mJob;
        private final FutureListener<T> mListener;
        private final boolean mCallbackOnMainThread;
        private final long mSequence;
        private final AtomicInteger mFlag;
        private volatile boolean mCancelled;
        private boolean mDone;
        private T mResult;

        Worker(Job<T> job, FutureListener<T> listener, boolean callbackOnMainThread, int flag, long sequence) {
            mJob = job;
            mListener = listener;
            mCallbackOnMainThread = callbackOnMainThread;
            mFlag = new AtomicInteger(flag);
            mSequence = sequence;
        }

        @Override
        public void run() {
            T result = null;
            // A job cancelled before it starts is skipped. It is still marked done, and the
            // listener gets a null result.
            if (!mCancelled) {
                try {
                    result = mJob.run(this);
                } catch (Throwable t) {
                    // Throwable is caught so that even an Error leaves the worker marked done,
                    // with a null result.
                    Log.w(TAG, "Exception in running a job", t);
                }
            }
            // mResult and mDone are guarded by this worker's lock. notifyAll wakes every waitDone
            // caller.
            synchronized (this) {
                mResult = result;
                mDone = true;
                notifyAll();
            }
            // Runs after the lock is released, so a listener on another thread can call get()
            // without blocking on this one.
            notifyListener();
        }

        private void notifyListener() {
            if (mListener == null) {
                return;
            }
            // Pool threads never run on the main looper, so a main-thread callback is always
            // posted.
            if (mCallbackOnMainThread && Looper.myLooper() != Looper.getMainLooper()) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onFutureDone(Worker.this);
                    }
                });
            } else {
                mListener.onFutureDone(this);
            }
        }

        @Override
        public int compareTo(Worker<?> other) {
            // Foreground jobs come first. Flags are read at comparison time.
            boolean mine = (mFlag.get() & FLAG_FOREGROUND) != 0;
            boolean theirs = (other.mFlag.get() & FLAG_FOREGROUND) != 0;
            if (mine != theirs) {
                return mine ? -1 : 1;
            }
            return Long.compare(mSequence, other.mSequence);
        }

        @Override
        public void cancel() {
            // This only sets the flag. A running job stops only if it checks isCancelled, and
            // waitDone still waits for run to end.
            mCancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return mCancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return mDone;
        }

        @Override
        public synchronized T get() {
            waitDone();
            return mResult;
        }

        @Override
        public synchronized void waitDone() {
            while (!mDone) {
                try {
                    // The loop guards against wakeups that come before mDone is set.
                    wait();
                } catch (InterruptedException e) {
                    // On interrupt this returns early with the interrupt status restored. get()
                    // then returns null if the job has not finished.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        @Override
        public void addFlag(int flag) {
            int old;
            // The compare-and-set loop keeps concurrent addFlag and removeFlag calls from losing
            // each other's bits.
            do {
                old = mFlag.get();
            } while (!mFlag.compareAndSet(old, old | flag));
        }

        @Override
        public void removeFlag(int flag) {
            int old;
            do {
                old = mFlag.get();
            } while (!mFlag.compareAndSet(old, old & ~flag));
        }

        @Override
        public int getFlag() {
            return mFlag.get();
        }
    }

    private static class PoolThreadFactory implements ThreadFactory {
        private final AtomicInteger mNumber = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named thread-pool-0, thread-pool-1 and so on, counted per pool.
            Thread thread = new Thread(r, "thread-pool-" + mNumber.getAndIncrement());
            // One below normal, so pool threads give way to the main thread.
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            return thread;
        }
    }
}
