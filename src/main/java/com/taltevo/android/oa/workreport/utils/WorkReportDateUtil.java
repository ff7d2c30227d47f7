package com.taltevo.android.oa.workreport.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Labels of work report times and periods, in the device time zone.
 */
public class WorkReportDateUtil {

    /**
     * e.g. "2024年3月5日 09:30".
     */
    public static String formatYYYYMDHHMM(long timeMillis) {
        // A new SimpleDateFormat on every call, because it is not thread-safe. The locale is fixed
        // so the output does not depend on the device locale.
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * The day of a daily report, e.g. "2024年3月5日".
     */
    public static String factoryDayDate(long timeMillis) {
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * The week (Monday to Sunday) of a weekly report, e.g. "2024年3月4日-3月10日".
     */
    public static String factoryWeekDate(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        // Must be set before DAY_OF_WEEK, or with a Sunday-first locale a Sunday would map to the
        // following Monday. For example, Sunday 2024-03-10 gives "2024年3月4日-3月10日".
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date monday = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        Date sunday = calendar.getTime();
        // Sunday is shown without a year, so a week across the year end reads "2024年12月30日-1月5日".
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(monday)
                + "-" + new SimpleDateFormat("M月d日", Locale.CHINA).format(sunday);
    }

    /**
     * The month of a monthly report, e.g. "2024年3月".
     */
    public static String factoryMonthDate(long timeMillis) {
        return new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(new Date(timeMillis));
    }
}
