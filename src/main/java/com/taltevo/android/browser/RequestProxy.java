package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Carries a feature's activity launches to the hosting activity on the main thread.
 * startActivityForResult waits for the outcome, so it must be called off the main thread.
 */
public class RequestProxy {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read from any thread. Each use copies it once, so the null check and the call see the same
     * host.
     */
    private volatile ActivityProxy activityProxy;

    public void setActivityProxy(ActivityProxy activityProxy) {
        this.activityProxy = activityProxy;
    }

    public void startActivity(final Intent intent) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                ActivityProxy proxy = activityProxy;
                if (proxy != null) {
                    proxy.startActivity(intent);
                }
            }
        });
    }

    /**
     * Launches the intent and waits until the host reports its result; without a host, or when
     * called on the main thread (where waiting would block the result), the result is
     * RESULT_CANCELED.
     */
    public RequestResult startActivityForResult(Intent intent) {
        final RequestResult result = new RequestResult(intent);
        final ActivityProxy proxy = activityProxy;
        // Waiting on the main thread would never end: the launch is posted to the main thread and
        // could not run while it blocks.
        if (proxy == null || Looper.myLooper() == Looper.getMainLooper()) {
            result.setResultData(Activity.RESULT_CANCELED, null);
            return result;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                proxy.startActivityForResult(result);
            }
        });
        // Returns once the host calls setResultData. If the thread is interrupted, it returns
        // early with RESULT_CANCELED unless the host had already answered.
        result.await();
        return result;
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the launch runs at once; elsewhere it is posted and this returns
        // before it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * One pending launch: the intent, and the result once the host sets it.
     */
    public static class RequestResult {
        private final Intent intent;
        /**
         * The default stays in place when the wait ends by interrupt.
         */
        private int resultCode = Activity.RESULT_CANCELED;
        private Intent resultData;
        private boolean done;

        public RequestResult(Intent intent) {
            this.intent = intent;
        }

        public Intent getIntent() {
            return intent;
        }

        public synchronized void setResultData(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.resultData = data;
            this.done = true;
            notifyAll();
        }

        public synchronized int getResultCode() {
            return resultCode;
        }

        public synchronized Intent getResultData() {
            return resultData;
        }

        synchronized void await() {
            // done is checked before waiting, so a result set before await starts is not missed.
            // The loop also absorbs spurious wakeups.
            while (!done) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller and leaves the result as set so
                    // far.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
