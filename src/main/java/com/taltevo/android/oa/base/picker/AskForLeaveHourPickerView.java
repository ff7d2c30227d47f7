package com.taltevo.android.oa.base.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a day, an hour and a half hour for a leave counted in hours. Days run from a year ago to a
 * year ahead, now preselected. Confirm reports the day (any time of it), the hour (0-23) and the
 * half hour, 0 for :00 and 1 for :30.
 */
public class AskForLeaveHourPickerView {

    private final View mView;
    private final WheelView mWheelDate;
    private final WheelView mWheelHour;
    private final WheelView mWheelMinute;
    private final List<Long> mDates = new ArrayList<>();
    private OnPositiveClickListener mListener;

    /**
     * Same layout as the day picker, with all three wheels in use.
     */
    public AskForLeaveHourPickerView(Activity activity) {
        mView = LayoutInflater.from(activity).inflate(R.layout.view_oa_meeting_picker, null);
        mView.setVisibility(View.GONE);
        mWheelDate = mView.findViewById(R.id.picker_oa_schedule_date);
        mWheelHour = mView.findViewById(R.id.picker_oa_schedule_hour);
        mWheelMinute = mView.findViewById(R.id.picker_oa_schedule_minute);
        ((TextView) mView.findViewById(R.id.tv_title)).setText(R.string.ask_for_leave_pick_time);

        WheelAdapter dateAdapter = new WheelAdapter();
        mWheelDate.setAdapter(dateAdapter);
        WheelAdapter hourAdapter = new WheelAdapter();
        mWheelHour.setAdapter(hourAdapter);
        WheelAdapter minuteAdapter = new WheelAdapter();
        mWheelMinute.setAdapter(minuteAdapter);

        // Shares the day list with the day picker, so each day's time is noon. The caller combines
        // it with the hour and the half hour.
        int today = AskForLeaveDayPickerView.fillDates(mDates);
        dateAdapter.setTitleList(AskForLeaveDayPickerView.dateLabels(mDates));
        mWheelDate.setCurrentItem(today);
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // The hour index equals the hour, since the list starts at 0 and has 24 entries.
            hours.add(FormatUtils.getFormatNum2(i));
        }
        hourAdapter.setTitleList(hours);
        Calendar now = Calendar.getInstance();
        mWheelHour.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        minuteAdapter.setTitleList(Arrays.asList("00", "30"));
        // Rounds down to the half hour: at 10:45, 10 and :30 are preselected.
        mWheelMinute.setCurrentItem(now.get(Calendar.MINUTE) < 30 ? 0 : 1);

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
                    // Raw wheel indexes: the hour is 0-23, and the minute is 0 or 1, not a count
                    // of minutes.
                    mListener.onClick(mDates.get(mWheelDate.getCurrentItem()), mWheelHour.getCurrentItem(),
                            mWheelMinute.getCurrentItem());
                }
                hide();
            }
        });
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
         * @param time            a time within the chosen day
         * @param selectedHour    0 to 23
         * @param selectedMinutes 0 for :00, 1 for :30
         */
        void onClick(long time, int selectedHour, int selectedMinutes);
    }
}
