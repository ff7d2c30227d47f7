package com.taltevo.android.oa.base.picker;

import android.app.Activity;

import java.util.Calendar;

/**
 * Picks the day of a daily report; the listener gets year, month and day.
 */
public class WorkReportDailyReportPickerView extends BaseWorkReportPickerView {

    public WorkReportDailyReportPickerView(Activity activity) {
        super(activity);
    }

    @Override
    protected Calendar periodStart(Calendar calendar) {
        // Each period is one day, so the start of a day is the start of its period.
        return startOfDay(calendar);
    }

    @Override
    protected void nextPeriod(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    @Override
    protected String label(long timeMillis) {
        String[] p = parts(timeMillis);
        // p[1] is already one-based because parts adds 1, so a day in March reads "3月".
        return p[0] + "年" + p[1] + "月" + p[2] + "日";
    }

    @Override
    protected String[] parts(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        // Calendar.MONTH counts January as 0, so 1 is added to show months 1 to 12.
        return new String[]{String.valueOf(c.get(Calendar.YEAR)), String.valueOf(c.get(Calendar.MONTH) + 1),
                String.valueOf(c.get(Calendar.DAY_OF_MONTH))};
    }
}
