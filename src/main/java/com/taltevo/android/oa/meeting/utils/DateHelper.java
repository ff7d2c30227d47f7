package com.taltevo.android.oa.meeting.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the meeting screens.
 */
public class DateHelper {

    /** The booking timeline runs from 08:00 to 20:00 in quarter hours. */
    private static final long DAY_START = 8 * 60 * 60 * 1000L;
    /**
     * 48 cells of 15 minutes cover the 12 hours from 08:00 to 20:00.
     */
    private static final long CELL = 15 * 60 * 1000L;
    private static final int CELL_COUNT = 48;

    /**
     * The quarter-hour cell of the timeline that the time falls in: 0 before 08:15, 48 from 20:00.
     */
    public static int getCurrentCellPosition(long currentTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Seconds count and milliseconds are dropped, in the default time zone.
        long millisOfDay = ((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60
                + calendar.get(Calendar.SECOND)) * 1000L;
        // Integer division truncates toward zero, so the 15 minutes before 08:00 also give 0, and
        // earlier times go negative and are clamped. Example: 09:40 is 100 minutes past 08:00,
        // which is cell 6.
        long cell = (millisOfDay - DAY_START) / CELL;
        return (int) Math.max(0, Math.min(CELL_COUNT, cell));
    }

    /**
     * "2024年5月6日 09:00-10:30" for a meeting within one day, "5月6日 09:00 - 5月7日 10:30" for one
     * that spans days.
     */
    public static String getMyMeetingDate(long beginTime, long endTime) {
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The same calendar day in the default time zone; a meeting that ends at midnight of the
        // next day gets the two-day form.
        if (begin.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                && begin.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(begin.getTime())
                    + " " + time.format(begin.getTime()) + "-" + time.format(end.getTime());
        }
        SimpleDateFormat day = new SimpleDateFormat("M月d日 HH:mm", Locale.getDefault());
        return day.format(begin.getTime()) + " - " + day.format(end.getTime());
    }

    /** Whether both times fall in the same month of the same year. */
    public static boolean isSampleMonth(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    /** The month title of the calendar, e.g. "2024年5月". */
    public static String getStrByDate(Date date) {
        return new SimpleDateFormat("yyyy年M月", Locale.getDefault()).format(date);
    }

    /** Today at 00:00, the first day a room can be booked for. */
    public static Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** The last day a room can be booked for: a year from today. */
    public static Calendar getMaximumCalendar() {
        Calendar calendar = getCurrentCalendar();
        // Calendar.add keeps the day of the month where it can, so 29 February becomes 28
        // February.
        calendar.add(Calendar.YEAR, 1);
        return calendar;
    }
}
