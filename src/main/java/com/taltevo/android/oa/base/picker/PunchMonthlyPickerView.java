/*
 * Offers a single wheel of year-month labels bounded by a start and an end time, and reports the
 * chosen month as a long on confirm. The constructor inflates and wires the views, but the bounds
 * and label list exist only after setTimeLimit, which must run before setSeletedTime, confirm or
 * toString. setTimeLimit builds a month range for each year, flattens it into ordered year-month
 * labels, then selects an initial month through setSeletedTime, which is also the only place the
 * labels reach the wheel adapter.
 */
package com.taltevo.android.oa.base.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月份选择器
 */
@SuppressWarnings("WeakerAccess")
public class PunchMonthlyPickerView {

    private static final String TAG = "WorkReportDailyReportPickerView";

    private WheelView mPickerDate;
    private Context mContext;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private View mView;
    /**
     * Backs the only wheel; it receives its labels from setSeletedTime, not directly from
     * setTimeLimit.
     */
    private final WheelAdapter wheelAdapter;
    private Calendar mCalendar;
    private OnPositiveClickListener mOnPositiveClickListener;

    //设置起止时间
    private Calendar startCalendar;
    private Calendar endCalendar;
    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;

    /**
     * Maps each year to its allowed zero-based months; keyList keeps the years in ascending order
     * for flattening.
     */
    private ArrayMap<Integer, List<Integer>> arrayMap;
    private  List<Integer> keyList;
    /**
     * Flattened labels in wheel order; the wheel index picks an entry here on confirm and in
     * toString.
     */
    private List<String> mYearMonthStrList;

    public PunchMonthlyPickerView(Context context) {
        mContext = context;
        mCalendar = Calendar.getInstance();
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_monthly_picker_2, null);
        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) mView.findViewById(R.id.tv_confirm);
        mPickerDate = (WheelView) mView.findViewById(R.id.picker_date);
        wheelAdapter = new WheelAdapter();
        mPickerDate.setAdapter(wheelAdapter);

        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                hide();
            }
        });

        mTvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnPositiveClickListener != null) {
                    int currentItem = mPickerDate.getCurrentItem();
                    // Converts the selected label back with DateUtils.getYearMonthByStr and passes
                    // that value to the listener.
                    long i = DateUtils.getYearMonthByStr(mYearMonthStrList.get(currentItem));
                    mOnPositiveClickListener.onClick(i);
                }
                hide();
            }
        });
    }

    public void show() {
        if (!isShow()) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (isShow()) {
            mView.setVisibility(View.GONE);
        }
    }

    public void setCancelButtonVisibility(boolean visibility){
        if (visibility)
            mTvCancel.setVisibility(View.VISIBLE);
        else
            mTvCancel.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return mView.getVisibility() == View.VISIBLE;
    }

    public View getView() {
        return mView;
    }

    /**
     * A null text becomes an empty label.
     */
    public void setPositiveText(String text) {
        if (text == null) {
            text = "";
        }
        mTvConfirm.setText(text);
    }

    public void setPositiveTextColor (int color) {
        mTvConfirm.setTextColor(color);
    }

    public void setPositiveTextSize (float size) {
        mTvConfirm.setTextSize(size);
    }

    /**
     * A timestamp of 0 or less means now.
     */
    public void setSeletedTime(long timestamp){
        Calendar cal = Calendar.getInstance();
        if (timestamp > 0) {
            cal.setTimeInMillis(timestamp);
        }
        long time = cal.getTimeInMillis();
        // Only an in-range time loads the labels into the wheel and moves the selection; out of
        // range, both are left as they were.
        if(time >= startCalendar.getTimeInMillis() && time <= endCalendar.getTimeInMillis()){
            String yearMonth = getYearMonthStr(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH));
            int ndx = mYearMonthStrList.indexOf(yearMonth);
            wheelAdapter.setTitleList(mYearMonthStrList);
            // A label that is missing from the list falls back to the first month.
            mPickerDate.setCurrentItem(ndx > -1 ? ndx : 0);
        }
    }

    public interface OnPositiveClickListener {
        void onClick(long timestamp);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        this.mOnPositiveClickListener = listener;
    }

    @Override
    public String toString() {
        return mYearMonthStrList.get(mPickerDate.getCurrentItem());
    }

    /**
     * Zero or negative bounds default to the current time.
     */
    public void setTimeLimit(long startTimeMillis, long endTimeMillis){
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        if (startTimeMillis > 0)
            startCalendar.setTimeInMillis(startTimeMillis);

        if (endTimeMillis > 0)
            endCalendar.setTimeInMillis(endTimeMillis);

        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH);

        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);

        arrayMap = new ArrayMap<>();
        keyList = new ArrayList<>();
        for(int year = startYear; year <= endYear; year++ ) {
            int startM = 0, endM = 11;

            // Each year gets its own month range: the first year starts at startMonth, the last
            // ends at endMonth, a single year uses both, and middle years span 0 to 11. For
            // example, start month 9 of year Y and end month 1 of Y+2 give 3 + 12 + 2 = 17 labels.
            if (year < endYear) {
                if (year <= startYear)
                    startM = startMonth;
            } else if(year > startYear) {
                endM = endMonth;
            } else {
                startM = startMonth;
                endM = endMonth;
            }
            keyList.add(year);
            arrayMap.put(year, getLimitMonth(startM, endM));
        }

        mYearMonthStrList = new ArrayList<>();
        for (Integer year : keyList) {
            List<Integer> months = arrayMap.get(year);
            for (Integer month: months) {
                mYearMonthStrList.add(getYearMonthStr(year, month));
            }
        }
        // With an explicit end, the current time is preselected; with no end, endCalendar holds
        // the time of this call and is selected instead.
        setSeletedTime(endTimeMillis > 0 ? System.currentTimeMillis() : endCalendar.getTimeInMillis());
    }

    /**
     * Returns an inclusive range, which is empty when startMonth is greater than endMonth.
     */
    private List<Integer> getLimitMonth(int startMonth, int endMonth) {
        List<Integer> monthList = new ArrayList<>();
        for (int i = startMonth; i <= endMonth; i++) {
            monthList.add(i);
        }
        return monthList;
    }

    /**
     * Labels each month as its number plus one, since Calendar months run from 0 to 11.
     */
    private List<String> getMonthStrList(List<Integer> datalist) {
        List<String> strMonList = new ArrayList<>();
        for (Integer mon : datalist) {
            strMonList.add((mon + 1) + "月");
        }
        return strMonList;
    }

    private List<String> getYearStrList(List<Integer> datalist) {
        List<String> strYearList = new ArrayList<>();
        for (Integer year : datalist) {
            strYearList.add(year + "年");
        }
        return strYearList;
    }

    /**
     * Builds the same label text that setSeletedTime searches for, so both must keep one format.
     */
    private String getYearMonthStr(int year, int month) {
        return year + "年" + (month + 1) + "月";
    }
}
