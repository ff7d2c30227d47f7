package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The round punch button: the punch to make ("上班打卡" ...) over the running clock, a spinner
 * while the punch is sent and a line of text under it.
 * <p>
 * State: 0 ready, 1 punching (clicks ignored), 2 punched (clicks ignored).
 */
public class PunchProgressView {
    public static final int STATE_READY = 0;
    public static final int STATE_PUNCHING = 1;
    public static final int STATE_PUNCHED = 2;

    private final View mView;
    private final View mBtnPunch;
    private final TextView mTvInterval;
    private final TextView mTvClock;
    private final TextView mTvPunchTime;
    private final ProgressBar mPbPunching;
    /**
     * Handler() binds to the looper of the thread that builds this view, so the view must be built
     * on the main thread.
     */
    private final Handler mHandler = new Handler();
    private final SimpleDateFormat mClockFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    private int mState = STATE_READY;
    private OnPunchClickListener mOnPunchClickListener;

    private final Runnable mClockRunnable = new Runnable() {
        @Override
        public void run() {
            // mClockFormat is shared but only used on the handler's thread.
            mTvClock.setText(mClockFormat.format(new Date()));
            // Ticks while the view is attached: detaching removes the pending tick.
            mHandler.postDelayed(this, 1000L);
        }
    };

    public interface OnPunchClickListener {
        void onPunchClick();
    }

    public PunchProgressView(Activity activity, ViewGroup parent) {
        mView = LayoutInflater.from(activity).inflate(R.layout.view_punch_progress, parent, false);
        mBtnPunch = mView.findViewById(R.id.fl_punch_button);
        mTvInterval = mView.findViewById(R.id.tv_punch_interval);
        mTvClock = mView.findViewById(R.id.tv_punch_clock);
        mTvPunchTime = mView.findViewById(R.id.tv_punch_time_text);
        mPbPunching = mView.findViewById(R.id.pb_punching);
        // The view is added to the parent here, so callers must not add getView() again.
        parent.addView(mView);

        mBtnPunch.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A click is dropped while punching or punched, even if it arrives before the
                // button is disabled.
                if (mState == STATE_READY && mOnPunchClickListener != null) {
                    mOnPunchClickListener.onPunchClick();
                }
            }
        });
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first keeps a second attach from starting a second ticking chain.
                mHandler.removeCallbacks(mClockRunnable);
                mHandler.post(mClockRunnable);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeCallbacks(mClockRunnable);
            }
        });
        // Shows the time at once, before the first tick after attaching.
        mTvClock.setText(mClockFormat.format(new Date()));
        update(STATE_READY);
    }

    public View getView() {
        return mView;
    }

    public void setOnPunchClickListener(OnPunchClickListener listener) {
        mOnPunchClickListener = listener;
    }

    public void update(int state) {
        mState = state;
        mPbPunching.setVisibility(state == STATE_PUNCHING ? View.VISIBLE : View.GONE);
        mBtnPunch.setEnabled(state == STATE_READY);
        // Only the punched state is dimmed; while punching the button stays at full alpha and the
        // spinner shows.
        mBtnPunch.setAlpha(state == STATE_PUNCHED ? 0.5f : 1f);
    }

    public int getState() {
        return mState;
    }

    public void setPunchTimeText(String text) {
        mTvPunchTime.setText(text == null ? "" : text);
    }

    public void setPunchInterval(String intervalName) {
        mTvInterval.setText(intervalName == null ? "" : intervalName);
    }
}
