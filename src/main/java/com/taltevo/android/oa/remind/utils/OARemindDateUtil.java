package com.taltevo.android.oa.remind.utils;

import com.taltevo.android.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the OA remind screens.
 */
public class OARemindDateUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1. SUNDAY is 1, so Sunday is index 0.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private OARemindDateUtil() {
    }

    /**
     * A day of the date wheel: "今天" for today, otherwise e.g. "3月5日 周二" (with the year for
     * another year).
     */
    public static String formatDateString(long millis) {
        // Compared with the clock at call time, so the same millis reads "今天" only on that day.
        long now = System.currentTimeMillis();
        if (DateUtils.isSameDay(millis, now)) {
            return "今天";
        }
        // Uses the default time zone, like the format below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        String pattern = DateUtils.isSameYear(millis, now) ? "M月d日" : "yyyy年M月d日";
        // A new SimpleDateFormat per call, since instances are not safe to share between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis))
                + " " + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The planned moment of a remind in a list: the day as in formatDateString and the time.
     */
    public static String formatPlanString(long millis) {
        // The time of day is appended after a space.
        return formatDateString(millis) + " " + DateUtils.getHourAndMinTime(millis);
    }
}
