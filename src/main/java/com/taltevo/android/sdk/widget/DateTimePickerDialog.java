package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

/**
 * A dialog choosing a date and a time. The given Calendar is the initial value and, on confirm,
 * receives the chosen date and time (seconds and milliseconds cleared); cancel leaves it as it
 * was.
 */
public class DateTimePickerDialog {

    public interface OnConfirmClickedListener {
        void onConfirmClicked();

        void onCancelClicked();
    }

    private final Context mContext;
    private final OnConfirmClickedListener mListener;
    private final String mTitle;
    private final Calendar mCalendar;
    private AlertDialog mDialog;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public DateTimePickerDialog(Context context, OnConfirmClickedListener listener, String title, Calendar calendar) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        // A given Calendar is used as is, not copied, and confirm writes into it. Without one, the
        // current time is the start value.
        mCalendar = calendar != null ? calendar : Calendar.getInstance();
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    /**
     * The date and time of calendar as text in the device's date format and 24-hour time.
     */
    public static String getDateAndTimeString(Context context, Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        // The pattern is fixed: year-month-day, then hours:minutes in 24-hour form, whatever the
        // device settings.
        return DateFormat.format("yyyy-MM-dd HH:mm", calendar).toString();
    }

    /**
     * Builds new pickers on every call from mCalendar's current value, so a second show() starts
     * from the last confirm.
     */
    public void show() {
        mDatePicker = new DatePicker(mContext);
        // DatePicker months are 0-based like Calendar.MONTH, so no conversion is needed.
        mDatePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), null);
        mTimePicker = new TimePicker(mContext);
        mTimePicker.setIs24HourView(true);
        // setHour/setMinute and getHour/getMinute need API 23.
        mTimePicker.setHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(mCalendar.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mDatePicker);
        layout.addView(mTimePicker);
        // The scroll view keeps both pickers reachable on short screens.
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.addView(layout);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The six-argument set leaves milliseconds alone, hence the separate clear
                        // below.
                        mCalendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                                mTimePicker.getHour(), mTimePicker.getMinute(), 0);
                        mCalendar.set(Calendar.MILLISECOND, 0);
                        if (mListener != null) {
                            mListener.onConfirmClicked();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The calendar is left untouched. Closing by back or an outside tap calls
                        // neither listener method.
                        if (mListener != null) {
                            mListener.onCancelClicked();
                        }
                    }
                });
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Does nothing before show().
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }
}
