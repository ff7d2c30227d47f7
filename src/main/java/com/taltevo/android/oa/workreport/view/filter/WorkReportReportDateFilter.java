package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Filter section for the period of the reports: a start and an end, each picked by the screen
 * (the start and end listeners) in the period of the chosen report type. Disabled until a type is
 * chosen. The dates go out as JSON of {@link WorkReportDate}.
 */
public class WorkReportReportDateFilter implements Filter {
    public static final String KEY_WORKREPORT_REPORT_DATE_START = "workreport_report_date_start";
    public static final String KEY_WORKREPORT_REPORT_DATE_END = "workreport_report_date_end";

    private final View mView;
    private final TextView mTvStart;
    private final TextView mTvEnd;
    /**
     * Null means no date picked. The field then shows empty text, and getValues leaves its key
     * out.
     */
    private WorkReportDate mStartDate;
    private WorkReportDate mEndDate;
    private OnWorkReportStartDateClickListener mOnStartClickListener;
    private OnWorkReportEndDateClickListener mOnEndClickListener;

    public interface OnWorkReportStartDateClickListener {
        void onClick(View v);
    }

    public interface OnWorkReportEndDateClickListener {
        void onClick(View v);
    }

    public WorkReportReportDateFilter(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.filter_workreport_report_date, null);
        mTvStart = mView.findViewById(R.id.tv_filter_workreport_date_start);
        mTvEnd = mView.findViewById(R.id.tv_filter_workreport_date_end);
        mTvStart.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With no listener set, a click does nothing. Picking the date and calling
                // setStartDate are left to the listener's owner.
                if (mOnStartClickListener != null) {
                    mOnStartClickListener.onClick(v);
                }
            }
        });
        mTvEnd.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnEndClickListener != null) {
                    mOnEndClickListener.onClick(v);
                }
            }
        });
        // Both fields start disabled and dimmed. setValues and reset never change this, so only
        // setFilterEnable(true) enables them.
        setFilterEnable(false);
    }

    public void setOnWorkReportStartDateClickListener(OnWorkReportStartDateClickListener listener) {
        mOnStartClickListener = listener;
    }

    public void setOnWorkReportEndDateClickListener(OnWorkReportEndDateClickListener listener) {
        mOnEndClickListener = listener;
    }

    /**
     * Only the two text fields stop taking clicks, but the whole section is dimmed to 40% opacity.
     */
    public void setFilterEnable(boolean enable) {
        mTvStart.setEnabled(enable);
        mTvEnd.setEnabled(enable);
        mView.setAlpha(enable ? 1f : 0.4f);
    }

    public void setStartDate(WorkReportDate date) {
        mStartDate = date;
        mTvStart.setText(date == null ? "" : date.getDate());
    }

    public void setEndDate(WorkReportDate date) {
        mEndDate = date;
        mTvEnd.setText(date == null ? "" : date.getDate());
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        // A missing date adds no key, so passing these values back to setValues clears that date
        // again.
        if (mStartDate != null) {
            values.put(KEY_WORKREPORT_REPORT_DATE_START, GsonHelper.toJson(mStartDate));
        }
        if (mEndDate != null) {
            values.put(KEY_WORKREPORT_REPORT_DATE_END, GsonHelper.toJson(mEndDate));
        }
        return values;
    }

    @Override
    public void setValues(ContentValues values) {
        // Null values or a missing key clear the date. Each side is set on its own, so one may
        // stay empty.
        String start = values == null ? null : values.getAsString(KEY_WORKREPORT_REPORT_DATE_START);
        String end = values == null ? null : values.getAsString(KEY_WORKREPORT_REPORT_DATE_END);
        setStartDate(start == null ? null : GsonHelper.fromJson(start, WorkReportDate.class));
        setEndDate(end == null ? null : GsonHelper.fromJson(end, WorkReportDate.class));
    }

    @Override
    public void reset() {
        setStartDate(null);
        setEndDate(null);
    }

    /**
     * A picked period: its label, its first and its last instant (epoch milliseconds).
     */
    public static class WorkReportDate {
        /**
         * Gson writes these field names as the JSON keys, so renaming one stops stored values from
         * reading back.
         */
        private String date;
        private long time;
        private long lastTime;

        public WorkReportDate(String date, long time, long lastTime) {
            this.date = date;
            this.time = time;
            this.lastTime = lastTime;
        }

        public String getDate() {
            return date;
        }

        public long getTime() {
            return time;
        }

        public long getLastTime() {
            return lastTime;
        }
    }
}
