package com.taltevo.android.oa.base.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Picks a day and a half day (上午/下午) for a leave counted in days. Days run from a year ago to a
 * year ahead, today preselected. Confirm reports the day (any time of it) and the half day, 0 for
 * the morning and 1 for the afternoon.
 */
public class AskForLeaveDayPickerView {


    private final View mView;
    private final WheelView mWheelDate;
    private final WheelView mWheelHalfDay;
    private final List<Long> mDates = new ArrayList<>();
    private OnPositiveClickListener mListener;

    public AskForLeaveDayPickerView(Activity activity) {
        // Reuses the meeting picker layout: the hour wheel holds the half day, and the minute
        // wheel is hidden.
        mView = LayoutInflater.from(activity).inflate(R.layout.view_oa_meeting_picker, null);
        mView.setVisibility(View.GONE);
        mWheelDate = mView.findViewById(R.id.picker_oa_schedule_date);
        mWheelHalfDay = mView.findViewById(R.id.picker_oa_schedule_hour);
        mView.findViewById(R.id.picker_oa_schedule_minute).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tv_title)).setText(R.string.ask_for_leave_pick_time);

        WheelAdapter dateAdapter = new WheelAdapter();
        mWheelDate.setAdapter(dateAdapter);
        WheelAdapter halfDayAdapter = new WheelAdapter();
        mWheelHalfDay.setAdapter(halfDayAdapter);

        // The dates must be filled before labels and selection, since today's index points into
        // mDates. Labels and dates share one order.
        int today = fillDates(mDates);
        dateAdapter.setTitleList(dateLabels(mDates));
        mWheelDate.setCurrentItem(today);
        halfDayAdapter.setTitleList(Arrays.asList("上午", "下午"));
        // The afternoon is preselected from 12:00 on.
        mWheelHalfDay.setCurrentItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? 0 : 1);

        mView.findViewById(R.id.tv_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                hide();
            }
        });
        mView.findViewById(R.id.tv_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    // The wheel index picks from mDates, so the reported time is noon of the
                    // chosen day.
                    mListener.onClick(mDates.get(mWheelDate.getCurrentItem()), mWheelHalfDay.getCurrentItem());
                }
                hide();
            }
        });
    }

    /** Fills the days from a year ago to a year ahead (at noon) and returns today's index. */
    static int fillDates(List<Long> dates) {
        Calendar today = Calendar.getInstance();
        // Noon, so that adding whole days across a daylight-saving shift never lands on a
        // neighbouring date.
        today.set(Calendar.HOUR_OF_DAY, 12);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar c = (Calendar) today.clone();
        // A year back to a year ahead, inclusive: 731 days, or 732 when a 29 February falls
        // inside.
        c.add(Calendar.YEAR, -1);
        Calendar end = (Calendar) today.clone();
        end.add(Calendar.YEAR, 1);
        int todayIndex = 0;
        while (!c.after(end)) {
            // Today is matched by year and day of year; millis would not do, since the hours
            // differ from now.
            if (c.get(Calendar.YEAR) == today.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                todayIndex = dates.size();
            }
            dates.add(c.getTimeInMillis());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return todayIndex;
    }

    static List<String> dateLabels(List<Long> dates) {
        // Locale.CHINA fixes the month and weekday text whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 EEE", Locale.CHINA);
        List<String> labels = new ArrayList<>();
        for (Long date : dates) {
            labels.add(format.format(date));
        }
        return labels;
    }

    public View getView() {
        return mView;
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return mView.getVisibility() == View.VISIBLE;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    public interface OnPositiveClickListener {
        /**
         * @param time a time within the chosen day
         * @param hour 0 morning, 1 afternoon
         */
        void onClick(long time, int hour);
    }
}
