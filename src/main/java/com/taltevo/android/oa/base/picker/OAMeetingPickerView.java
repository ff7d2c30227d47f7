/*
 * Presents a three-wheel date, hour and quarter-hour picker whose earliest choice is the next
 * quarter-hour after construction time. getView must run first: it inflates the layout, binds the
 * widgets and adapters, wires the buttons and wheel listeners, and then lets initData round the
 * start time and fill the wheels. A day change rebuilds the hour wheel and, through the hour
 * listener, the minute wheel, so earlier slots are cut off only on the first day and its first
 * hour. Confirm turns the three wheel indexes back into clock values and reports the resulting
 * millis to OnPickerListener.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OAMeetingPickerView {

    /**
     * Kept parallel to mDateStringList: entry n is the rounded start time plus n days, and confirm
     * reads the chosen day from it.
     */
    private List<Long> mDateList = new ArrayList<Long>();
    private List<String> mDateStringList = new ArrayList<String>();
    private List<String> mHourStringList = new ArrayList<String>();
    private List<String> mMinuteStringList = new ArrayList<String>();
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
    private Calendar mCalendar = Calendar.getInstance();
    private TextView mTvTitle;
    /**
     * Holds the construction time until initData rounds it up to the next quarter-hour;
     * getStartTime returns whichever value is current.
     */
    private long mStartTime;
    private int mDatePosition;
    /**
     * An index into the current hour list, not an hour value; it is replayed when the day changes
     * so the minute wheel can be rebuilt.
     */
    private int mHourPosition;
    /**
     * Hour of day of the rounded start; on day index 0 the hour wheel begins here, so hour index 0
     * there means this hour.
     */
    private int mStartHourPosition;
    /**
     * Quarter index 0–3 of the rounded start's minute; it offsets the minute wheel only on day 0
     * at hour index 0.
     */
    private int mStartMinutesPosition;

    private OnPickerListener mListener;

    public OAMeetingPickerView(Context context) {
        this.mContext = context;
        mStartTime = System.currentTimeMillis();
    }

    private WheelView.OnItemSelectedListener mYearListener = new WheelView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(int index) {
            mDatePosition = index;
            // Only the first day drops the hours before the start hour; every later day lists 00
            // to 23.
            int start = mDatePosition == 0 ? mStartHourPosition : 0;

            mHourStringList.clear();
            for (int i = start; i < 24; i++) {
                mHourStringList.add(FormatUtils.getFormatNum2(i));
            }
            wheelAdapter2.setTitleList(mHourStringList);

            // Replays the stored hour index so the minute wheel matches the new day; that index
            // now points into the rebuilt hour list, which may begin at a different hour.
            mHourListener.onItemSelected(mHourPosition);
        }
    };

    private WheelView.OnItemSelectedListener mHourListener = new WheelView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(int index) {
            mHourPosition = index;

            // Minutes are trimmed only for the very first slot, day 0 at hour index 0; for
            // example, a start of 14:30 offers 30 and 45 there and all four quarters everywhere
            // else.
            int start = mDatePosition == 0 && mHourPosition == 0?  mStartMinutesPosition : 0;
            mMinuteStringList.clear();
            for (int i = start; i < 4; i++) {
                mMinuteStringList.add(FormatUtils.getFormatNum2(i*15));
            }
            wheelAdapter3.setTitleList(mMinuteStringList);
        }
    };

    private void addDateStringList(long time) {
        mDateStringList.add(DateUtils.getMonthDayWeekDay(time));
    }

    private void addDateList(long time) {
        mDateList.add(time);
    }

    /**
     * show, hide, isShow and setTitle use views that are assigned in getView, so getView must be
     * called first.
     */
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

    /**
     * Each call inflates a fresh view and resets all state; the order matters because initListener
     * and initData use the widgets and adapters that initView binds.
     */
    public View getView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_oa_meeting_picker, null);

        // 初始化控件
        initView();

        // 初始化监听器
        initListener();

        initData();

        return mView;
    }

    private void initData() {
        mCalendar.setTimeInMillis(mStartTime);
        // Seconds and millis are zeroed first so the rounded start falls exactly on a quarter
        // boundary.
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        mStartTime = mCalendar.getTimeInMillis();
        // 开始时间向后取整到下一个15分钟
        int minutes = mCalendar.get(Calendar.MINUTE);
        // Rounds up to the next quarter strictly after the current minute: minute 7 gives 8/15=0
        // plus 1, so 1, which adds 8 minutes to reach :15; minute 0 also gives 1 and moves to :15;
        // minute 50 gives 3+1=4, which adds 10 minutes to reach the next hour's :00.
        mStartMinutesPosition = (minutes+1)/15 + ((minutes+1)%15 == 0 ? 0 : 1);
        mStartTime += (mStartMinutesPosition*15-minutes)*1000*60;
        mCalendar.setTimeInMillis(mStartTime);
        // Hour and quarter are read again from the shifted time because rounding can carry into
        // the next hour or day; 23:50 becomes 00:00, and index 0 of the date list is then the next
        // day.
        mStartHourPosition = mCalendar.get(Calendar.HOUR_OF_DAY);
        // (minute+15)/15-1 equals minute/15, so :00, :15, :30 and :45 map to 0 through 3.
        mStartMinutesPosition = (mCalendar.get(Calendar.MINUTE) + 15) / 15 -1;


        mDateList.clear();
        mDateStringList.clear();
        mHourStringList.clear();
        mMinuteStringList.clear();

        long time;
        // Offers 1000 consecutive days from the rounded start; the day length is multiplied as a
        // long, because 999 days in millis exceeds the int range.
        for(int nowPosition = 0; nowPosition <= 999; nowPosition++) {
            time = mStartTime + nowPosition*1000L*60*60*24;
            addDateList(time);
            addDateStringList(time);
        }

        wheelAdapter1.setTitleList(mDateStringList);
        mPickerOaScheduleDate.setCurrentItem(0);

        for(int i = mStartHourPosition; i < 24; i++) {
            mHourStringList.add(FormatUtils.getFormatNum2(i));
        }
        wheelAdapter2.setTitleList(mHourStringList);
        mPickerOaScheduleHour.setCurrentItem(0);

        for(int i = mStartMinutesPosition; i < 4; i++) {
            mMinuteStringList.add(FormatUtils.getFormatNum2(i*15));
        }
        wheelAdapter3.setTitleList(mMinuteStringList);
        mPickerOaScheduleMinute.setCurrentItem(0);
    }

    private void initView() {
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
    }

    private void initListener() {
        mTvOaScheduleCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                hide();
            }
        });

        mTvOaScheduleConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    int item1 = mPickerOaScheduleDate.getCurrentItem();
                    int item2 = mPickerOaScheduleHour.getCurrentItem();
                    int item3 = mPickerOaScheduleMinute.getCurrentItem();
                    // bStart is true only when all three indexes are 0, that is, when the earliest
                    // offered slot was confirmed.
                    boolean bStart = false;
                    // Wheel indexes are relative to their trimmed lists, so on day 0 they are
                    // shifted back by the start hour and start quarter; for example, a start of
                    // 14:30 with hour index 0 and minute index 1 gives hour 14 and quarter 3, i.e.
                    // 14:45.
                    if(item1 == 0) {
                        if(item2 == 0) {
                            bStart = item3 == 0;
                            item3 += mStartMinutesPosition;
                        }
                        item2 += mStartHourPosition;
                    }
                    Calendar cal = Calendar.getInstance();
                    // Takes the calendar day from the date list and overwrites hour and minute, so
                    // the start's own time of day does not carry into the result.
                    cal.setTimeInMillis(mDateList.get(item1));
                    cal.set(Calendar.HOUR_OF_DAY, item2);
                    cal.set(Calendar.MINUTE, item3 * 15);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    mListener.onPickerSelected(bStart, cal.getTimeInMillis());
                }
                // Hides whether or not a listener is set.
                hide();
            }
        });

        mPickerOaScheduleDate.setOnItemSelectedListener(mYearListener);
        mPickerOaScheduleHour.setOnItemSelectedListener(mHourListener);
    }

    public void setOnPickerListener(OnPickerListener listener) {
        this.mListener = listener;
    }

    public long getStartTime() {
        return mStartTime;
    }

    /**
     * Receives whether the earliest slot was chosen and the picked time in epoch millis.
     */
    public interface OnPickerListener {
        void onPickerSelected(boolean bStart, long millis);
    }
}
