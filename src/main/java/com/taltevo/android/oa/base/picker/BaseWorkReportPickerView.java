package com.taltevo.android.oa.base.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A bottom picker of report periods (days, weeks or months, newest last) from two years ago until
 * now. Confirm reports the chosen period's parts and keeps its first and last instant for
 * {@link #getTimeMillis()} and {@link #getLastTimeMillis()}.
 */
public abstract class BaseWorkReportPickerView {

    protected final Activity mActivity;
    private final View mView;
    private final WheelView mWheel;
    private final WheelAdapter mAdapter = new WheelAdapter();
    /**
     * Each entry is {first ms, last ms} of a period, kept parallel to mLabels and the wheel items.
     */
    private final List<long[]> mPeriods = new ArrayList<>();
    private final List<String> mLabels = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private OnPositiveClickListener mListener;
    private long mTimeMillis;
    private long mLastTimeMillis;

    public BaseWorkReportPickerView(Activity activity) {
        mActivity = activity;
        mView = LayoutInflater.from(activity).inflate(R.layout.view_monthly_picker_2, null);
        mWheel = mView.findViewById(R.id.picker_date);
        mWheel.setAdapter(mAdapter);
        TextView tvCancel = mView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = mView.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With an empty list or an out-of-range index, the stored times stay as they were
                // and the picker still closes.
                int index = mWheel.getCurrentItem();
                if (index >= 0 && index < mPeriods.size()) {
                    mTimeMillis = mPeriods.get(index)[0];
                    // The last instant is the next period's start minus 1 ms, so a period covers
                    // its range inclusively.
                    mLastTimeMillis = mPeriods.get(index)[1];
                    if (mListener != null) {
                        String[] parts = parts(mTimeMillis);
                        mListener.onClick(parts[0], parts[1], parts[2]);
                    }
                }
                dismiss();
            }
        });
        // Periods run from the one holding the moment two years ago to the one holding now, which
        // may end in the future.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -2);
        Calendar now = Calendar.getInstance();
        // The abstract methods are called from this constructor, before subclass fields are
        // initialized, so implementations must not depend on their own fields.
        Calendar cursor = periodStart(start);
        // nextPeriod must move the calendar forward, or this loop never ends.
        while (!cursor.after(now)) {
            long begin = cursor.getTimeInMillis();
            Calendar next = (Calendar) cursor.clone();
            nextPeriod(next);
            mPeriods.add(new long[]{begin, next.getTimeInMillis() - 1});
            mLabels.add(label(begin));
            cursor = next;
        }
        mAdapter.setTitleList(mLabels);
        // The newest period is preselected; 0 when there are none.
        mWheel.setCurrentItem(Math.max(0, mLabels.size() - 1));
    }

    /** The start of the period the calendar's time falls in. */
    protected abstract Calendar periodStart(Calendar calendar);

    /** Moves the calendar to the start of the next period. */
    protected abstract void nextPeriod(Calendar calendar);

    /** The wheel text of the period starting at the time. */
    protected abstract String label(long timeMillis);

    /** The three parts the listener gets, e.g. year, month and day. */
    protected abstract String[] parts(long timeMillis);

    /** Shows the picker at the bottom of the anchor's window. */
    public void show(View anchor) {
        if (mPopupWindow == null) {
            // Focusable, with a background, so the popup closes on back and on outside taps.
            mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
        }
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 0 until a confirm with a valid index.
     */
    public long getTimeMillis() {
        return mTimeMillis;
    }

    public long getLastTimeMillis() {
        return mLastTimeMillis;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    /**
     * Works on a copy; the argument is left unchanged.
     */
    protected static Calendar startOfDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    public interface OnPositiveClickListener {
        void onClick(String first, String second, String third);
    }
}
