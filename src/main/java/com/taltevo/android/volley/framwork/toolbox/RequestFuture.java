package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future that is both listener and error listener of a request, for blocking calls off the main
 * thread.
 */
public class RequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {
    private Request<?> mRequest;
    private boolean mResultReceived = false;
    private T mResult;
    private VolleyError mException;

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<E>();
    }

    private RequestFuture() {
    }

    public void setRequest(Request<?> request) {
        mRequest = request;
    }

    /**
     * Has no effect before setRequest. Returns true only when it cancelled an unfinished request;
     * mayInterruptIfRunning is not used.
     */
    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (mRequest == null) {
            return false;
        }
        if (!isDone()) {
            mRequest.cancel();
            return true;
        }
        return false;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        try {
            // A null timeout waits with no limit until a result, an error or cancellation.
            return doGet(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Sub-millisecond timeouts become 0, which skips waiting and throws TimeoutException
        // unless the future is already done.
        return doGet(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    private synchronized T doGet(Long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        // If both arrived, the error wins over the result.
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        if (mResultReceived) {
            return mResult;
        }
        if (timeoutMs == null) {
            while (!isDone()) {
                // The loop re-checks after each wake, so spurious wakeups do not end the wait.
                wait(0);
            }
        } else if (timeoutMs > 0) {
            // The remaining time is recomputed from a fixed deadline, so repeated wakeups do not
            // extend the total wait.
            long end = System.currentTimeMillis() + timeoutMs;
            long left = timeoutMs;
            while (!isDone() && left > 0) {
                wait(left);
                left = end - System.currentTimeMillis();
            }
        }
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        // Reached when the time ran out, or the request was cancelled, without a result.
        if (!mResultReceived) {
            throw new TimeoutException();
        }
        return mResult;
    }

    @Override
    public boolean isCancelled() {
        return mRequest != null && mRequest.isCanceled();
    }

    @Override
    public synchronized boolean isDone() {
        return mResultReceived || mException != null || isCancelled();
    }

    @Override
    public synchronized void onResponse(T response) {
        mResultReceived = true;
        mResult = response;
        // Wakes every thread blocked in get.
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error) {
        mException = error;
        notifyAll();
    }
}
