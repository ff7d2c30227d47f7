package com.taltevo.android.oa.punch.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day arithmetic for the punch screens, in the device time zone.
 */
public class PunchDateUtils {

    /**
     * Midnight (start) of the day the time falls in.
     */
    public static long getDateTimeByTime(long time) {
        // Calendar.getInstance uses the device's default time zone, so the same instant can fall
        // on different days on different devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Milliseconds are cleared too, so two times in the same day always give the same value.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Midnight (start) of today.
     */
    public static long getTodayTime() {
        return getDateTimeByTime(System.currentTimeMillis());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (as the punch replies give it) to "HH:mm"; a text in another form is
     * returned as it is, null as "".
     */
    public static String changeStringHHmm(String time) {
        if (time == null) {
            return "";
        }
        try {
            // New formatters on each call, since SimpleDateFormat is not thread-safe. Seconds are
            // dropped: 08:30:45 gives 08:30.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
