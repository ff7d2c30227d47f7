package com.taltevo.android.oa.base.picker;

import android.app.Activity;

import java.util.Calendar;

/**
 * Picks the week (Monday to Sunday) of a weekly report; the listener gets the year, the week of
 * the year and the Monday's date ("M.d").
 */
public class WorkReportWeeklyReportPickerView extends BaseWorkReportPickerView {

    public WorkReportWeeklyReportPickerView(Activity activity) {
        super(activity);
    }

    @Override
    protected Calendar periodStart(Calendar calendar) {
        Calendar c = startOfDay(calendar);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and (d+5)%7 turns that into Monday=0 …
        // Sunday=6. For example, Sunday (1) gives 6, so the date steps back six days to its
        // Monday.
        int daysFromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        return c;
    }

    @Override
    protected void nextPeriod(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 7);
    }

    @Override
    protected String label(long timeMillis) {
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(timeMillis);
        Calendar end = (Calendar) begin.clone();
        // The week ends six days after its Monday. Calendar.add crosses month and year ends, so a
        // label can read like "3.30-4.5".
        end.add(Calendar.DAY_OF_MONTH, 6);
        return begin.get(Calendar.YEAR) + "年" + (begin.get(Calendar.MONTH) + 1) + "." + begin.get(Calendar.DAY_OF_MONTH)
                + "-" + (end.get(Calendar.MONTH) + 1) + "." + end.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected String[] parts(long timeMillis) {
        Calendar c = Calendar.getInstance();
        // With weeks starting on Monday and week 1 being the first week holding at least four days
        // of the new year, WEEK_OF_YEAR numbers the same Monday-to-Sunday periods that periodStart
        // builds.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(4);
        c.setTimeInMillis(timeMillis);
        return new String[]{String.valueOf(c.get(Calendar.YEAR)), String.valueOf(c.get(Calendar.WEEK_OF_YEAR)),
                (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH)};
    }
}
