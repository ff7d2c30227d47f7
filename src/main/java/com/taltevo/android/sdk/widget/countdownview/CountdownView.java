package com.taltevo.android.sdk.widget.countdownview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text view counting down to zero once a second. mhourType 0 shows "dd天 HH:mm:ss" when days are
 * left, mhourType 1 folds the days into the hours ("HH:mm:ss").
 */
public class CountdownView extends AppCompatTextView {

    /**
     * A public field read on every update; a change shows at the next tick or updateShow call.
     */
    public int mhourType;

    private CustomCountDownTimer mTimer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long millisecond) {
        // Any running countdown is cancelled first, so only one timer drives the text.
        stop();
        // Zero or a negative time shows 00:00:00 at once, without starting a timer.
        if (millisecond <= 0) {
            updateShow(0);
            return;
        }
        updateShow(millisecond);
        mTimer = new CustomCountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateShow(0);
            }
        };
        mTimer.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
    }

    public void updateShow(long ms) {
        // Negative input shows zero, and any remainder below one second is dropped.
        long totalSeconds = Math.max(0, ms) / 1000;
        // For example, 90061000 ms is 90061 s: 1 day and 01:01:01. mhourType 1 shows 25:01:01.
        long days = totalSeconds / 86400;
        long hours = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (mhourType == 1) {
            setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", days * 24 + hours, minutes, seconds));
        } else if (days > 0) {
            setText(String.format(Locale.getDefault(), "%d天 %02d:%02d:%02d", days, hours, minutes, seconds));
        } else {
            setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped on detach so the timer no longer posts ticks for a view that is off screen.
        stop();
        super.onDetachedFromWindow();
    }
}
