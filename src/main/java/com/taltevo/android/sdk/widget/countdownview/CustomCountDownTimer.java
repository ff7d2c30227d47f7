package com.taltevo.android.sdk.widget.countdownview;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count down on the main thread: onTick every countDownInterval ms with the time left, then
 * onFinish. start() restarts it from the full time; stop() cancels it without calling onFinish.
 */
public abstract class CustomCountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    /**
     * Cancelled until start. stop and finish set it again, so a tick already queued returns early.
     */
    private boolean mCancelled = true;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public synchronized final CustomCountDownTimer start() {
        // A pending tick is dropped so a restart does not run two tick chains.
        mHandler.removeCallbacks(mTick);
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        // elapsedRealtime is not affected by wall-clock changes and keeps counting during deep
        // sleep.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // The first tick runs right away rather than after one interval.
        mHandler.post(mTick);
        return this;
    }

    public synchronized final void stop() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            synchronized (CustomCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }
                long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    mCancelled = true;
                    onFinish();
                } else {
                    onTick(millisLeft);
                    // The delay shrinks near the end so onFinish is not late. For example, 300 ms
                    // left with a 1000 ms interval waits 300.
                    long delay = Math.min(mCountdownInterval, millisLeft);
                    mHandler.postDelayed(this, delay);
                }
            }
        }
    };
}
