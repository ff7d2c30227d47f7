/*
 * Builds a date, hour and five-minute picker that spans the previous, current and next calendar
 * year around the instant this object was created. getView does all the work: it inflates and
 * binds the views, wires cancel and confirm, fills a parallel pair of date lists, and preselects a
 * suggested slot near that instant. Confirm measures the chosen date index against today's index
 * to rebuild a time from mCalendar, then reports the index and millis to OnOARemindPickerListener.
 * show, hide, isShow and setTitle need getView to have run, since mView is only assigned there.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OARemindPickerView {

    private static final String TAG = "OARemindPickerView";

    /**
     * Index-aligned with mDateStringList; the date loop in getView fills both together.
     */
    private List<Long> mDateList = new ArrayList<>();
    private List<String> mDateStringList = new ArrayList<>();
    private List<String> mHourStringList = new ArrayList<>();
    private List<String> mMinuteStringList = new ArrayList<>();
    private Context mContext;
    private View mView;
    private TextView mTvOaScheduleCancel;
    private TextView mTvOaScheduleConfirm;
    private WheelView mPickerOaScheduleDate;
    private WheelView mPickerOaScheduleHour;
    private WheelView mPickerOaScheduleMinute;
    private WheelAdapter wheelAdapter1;
    private WheelAdapter wheelAdapter2;
    private WheelAdapter wheelAdapter3;
    /**
     * Fixed at construction and never updated, so every range, default selection and confirmed day
     * is computed relative to that instant.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private TextView mTvTitle;
    private OnOARemindPickerListener mOARemindSelectedListener;
    /**
     * Index of today within the date list; it is set in getView and used on confirm to turn a date
     * index back into a day offset.
     */
    private int nowPosition;


    public OARemindPickerView(Context context) {
        this.mContext = context;
    }

    private void addDateStringList(long date) {
        mDateStringList.add(OARemindDateUtil.formatDateString(date));
    }

    /**
     * Inserts at position and shifts later labels; pair it with addDateList(int, long) at the same
     * position to keep the two lists aligned.
     */
    private void addDateStringList(int position, long date) {
        mDateStringList.add(position, OARemindDateUtil.formatDateString(date));
    }

    private void addDateList(long time) {
        mDateList.add(time);
    }

    private void addDateList(int position, long time) {
        mDateList.add(position, time);
    }

    public void show() {
        if (!isShow()) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    private void hide() {
        if (isShow()) {
            mView.setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        return mView.getVisibility() == View.VISIBLE;
    }

    public View getView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_remind_date_picker, null);

        mTvOaScheduleCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvOaScheduleConfirm = (TextView) mView.findViewById(R.id.tv_confirm);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mPickerOaScheduleDate = (WheelView) mView.findViewById(R.id.picker_oa_schedule_date);
        mPickerOaScheduleHour = (WheelView) mView.findViewById(R.id.picker_oa_schedule_hour);
        mPickerOaScheduleMinute = (WheelView) mView.findViewById(R.id.picker_oa_schedule_minute);

        wheelAdapter1 = new WheelAdapter();
        mPickerOaScheduleDate.setAdapter(wheelAdapter1);
        wheelAdapter2 = new WheelAdapter();
        mPickerOaScheduleHour.setAdapter(wheelAdapter2);
        wheelAdapter3 = new WheelAdapter();
        mPickerOaScheduleMinute.setAdapter(wheelAdapter3);

        mTvOaScheduleCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                hide();
            }
        });

        mTvOaScheduleConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                int item1;
                int item2;
                int item3;
                Calendar cal;
                if (mOARemindSelectedListener != null) {
                    item1 = mPickerOaScheduleDate.getCurrentItem();
                    item2 = mPickerOaScheduleHour.getCurrentItem();
                    item3 = mPickerOaScheduleMinute.getCurrentItem();
                    // Multiplies the day offset from today by one day in long arithmetic and adds
                    // it to the construction instant; the wheels then replace the hour and minute,
                    // each minute index standing for 5 minutes.
                    long select = (item1 - nowPosition)*1000L*60*60*24;
                    select += mCalendar.getTimeInMillis() ;
                    cal = Calendar.getInstance();
                    cal.setTimeInMillis(select);
                    cal.set(Calendar.HOUR_OF_DAY, item2);
                    cal.set(Calendar.MINUTE, item3*5);
                    cal.set(Calendar.SECOND, 0);
                    // The first argument is the raw date-list index, not a day offset.
                    mOARemindSelectedListener.onOARemindPickerSelected(item1, cal.getTimeInMillis());
                }
                hide();
            }
        });

        int nowYear = mCalendar.get(Calendar.YEAR);
        long now = mCalendar.getTimeInMillis();

        // Clones keep mCalendar's time of day, so start, end and every date entry carry that same
        // hour and minute.
        Calendar startCal = (Calendar) mCalendar.clone();
        Calendar endCal = (Calendar) mCalendar.clone();

        // Month arguments are zero-based: 0 is January and 11 is December.
        startCal.set(nowYear - 1, 0, 1);

        endCal.set(nowYear + 1, 11, 31);

        long start = startCal.getTimeInMillis();
        long end = endCal.getTimeInMillis();

        // Adding half a day before dividing rounds to the nearest day, so a difference slightly
        // short of whole days still counts; 30 days minus one hour plus 12 hours divides to 30.
        nowPosition = (int)((now-start + 1000L*60*60*12)/(1000L*60*60*24));
        // size counts whole days from start to end; the loop runs size+1 times so both end days
        // are included.
        long size = (end-start)/(1000L*60*60*24);
        long millis;
        mDateList.clear();
        mDateStringList.clear();
        mHourStringList.clear();
        mMinuteStringList.clear();
        for (long i = 0; i <= size; i ++) {
            millis = start + (i*(1000*60*60*24));
            addDateList(millis);
            addDateStringList(millis);
        }

        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int min = mCalendar.get(Calendar.MINUTE);
        // Default slot: at minute 30 or later, the next hour at :00; earlier, index 1 (:05) of the
        // current hour. For example, 10:40 selects 11:00 and 10:20 selects 10:05.
        int minPosition = min >= 30 ? 0 : 1;
        if (minPosition <= 0) {
            hour = hour + 1;
        }
        // Hour 24 means the default rolled past midnight (23:30 or later), so the next day is
        // selected with hour 0.
        int datePosition = hour < 24 ? 0 : 1;//0,1 两天的时间
        datePosition += nowPosition;
        hour = hour < 24 ? hour : 0;

        wheelAdapter1.setTitleList(mDateStringList);
        mPickerOaScheduleDate.setCurrentItem(datePosition);

        for(int i = 0; i < 24; i++) {
            mHourStringList.add(FormatUtils.getFormatNum2(i));
        }
        wheelAdapter2.setTitleList(mHourStringList);
        mPickerOaScheduleHour.setCurrentItem(hour);

        // Twelve five-minute steps, labeled 00 to 55.
        for(int i = 0; i < 12; i++) {
            mMinuteStringList.add(FormatUtils.getFormatNum2(i*5));
        }
        wheelAdapter3.setTitleList(mMinuteStringList);
        mPickerOaScheduleMinute.setCurrentItem(minPosition);
        return mView;
    }

    public void setOnOARemindPickerSelectedListener(OnOARemindPickerListener listener) {
        this.mOARemindSelectedListener = listener;
    }

    public interface OnOARemindPickerListener {
        void onOARemindPickerSelected(int position, long millis);
        void onOARemindPickerRemoveSelected();
    }
}
