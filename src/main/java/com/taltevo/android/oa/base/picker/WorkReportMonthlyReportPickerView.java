package com.taltevo.android.oa.base.picker;

import android.app.Activity;

import java.util.Calendar;

/**
 * Picks the month of a monthly report; the listener gets the year, the month and "".
 */
public class WorkReportMonthlyReportPickerView extends BaseWorkReportPickerView {

    public WorkReportMonthlyReportPickerView(Activity activity) {
        super(activity);
    }

    @Override
    protected Calendar periodStart(Calendar calendar) {
        Calendar c = startOfDay(calendar);
        // Setting day 1 after the day start means every time in a month maps to the same period
        // start.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    @Override
    protected void nextPeriod(Calendar calendar) {
        // Calendar.add rolls the year over, so December plus one month is January of the next
        // year.
        calendar.add(Calendar.MONTH, 1);
    }

    @Override
    protected String label(long timeMillis) {
        String[] p = parts(timeMillis);
        return p[0] + "年" + p[1] + "月";
    }

    @Override
    protected String[] parts(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        // A month has no day part, but the empty third entry keeps the array three long, like the
        // other pickers.
        return new String[]{String.valueOf(c.get(Calendar.YEAR)), String.valueOf(c.get(Calendar.MONTH) + 1), ""};
    }
}
