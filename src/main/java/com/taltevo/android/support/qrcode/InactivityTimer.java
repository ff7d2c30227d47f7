package com.taltevo.android.support.qrcode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan, so the camera isn't left running.
 */
public class InactivityTimer {
    /**
     * Five minutes is 300,000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinisher = new Runnable() {
        @Override
        public void run() {
            // Skips a second finish when the activity is already closing.
            if (!mActivity.isFinishing()) {
                mActivity.finish();
            }
        }
    };

    public InactivityTimer(Activity activity) {
        mActivity = activity;
        onActivity();
    }

    /**
     * Something happened: the five minutes start again.
     */
    public void onActivity() {
        // Removing the pending finisher first keeps only one queued. Without it every call would
        // add another finish.
        mHandler.removeCallbacks(mFinisher);
        mHandler.postDelayed(mFinisher, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        mHandler.removeCallbacks(mFinisher);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        mHandler.removeCallbacks(mFinisher);
    }
}
