package com.taltevo.android.utils;

import android.content.Context;

import com.taltevo.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date arithmetic and the app's date formats (local time zone).
 */
public class DateUtils {
    public static final long ONE_SECOND = 1000L;
    public static final long ONE_MINUTE = 60 * ONE_SECOND;
    public static final long ONE_HOUR = 60 * ONE_MINUTE;
    public static final long ONE_DAY = 24 * ONE_HOUR;

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A new formatter on each call, because SimpleDateFormat is not thread-safe. Locale.CHINA
     * keeps the output the same whatever the device locale.
     */
    private static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Patterns are tried in order, and the first that parses wins. parse(String) ignores trailing
     * text, so longer patterns must come first or the time part would be dropped.
     */
    private static Date parse(String text, String... patterns) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        for (String pattern : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
                // Non-lenient, so out-of-range fields such as month 13 fail instead of rolling
                // over into the next year.
                f.setLenient(false);
                return f.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static Calendar cal(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    // ---- comparisons ----

    public static boolean isSameDay(Calendar c1, Calendar c2) {
        return c1 != null && c2 != null && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(Date d1, Date d2) {
        return d1 != null && d2 != null && isSameDay(cal(d1.getTime()), cal(d2.getTime()));
    }

    public static boolean isSameDay(long t1, long t2) {
        return isSameDay(cal(t1), cal(t2));
    }

    public static boolean isSameMonth(Calendar c1, Calendar c2) {
        return c1 != null && c2 != null && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    public static boolean isSameYear(Calendar c1, Calendar c2) {
        return c1 != null && c2 != null && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    public static boolean isSameYear(Date d1, Date d2) {
        return d1 != null && d2 != null && isSameYear(cal(d1.getTime()), cal(d2.getTime()));
    }

    public static boolean isSameYear(long t1, long t2) {
        return isSameYear(cal(t1), cal(t2));
    }

    /**
     * Whole calendar days from smdate to bdate (negative when bdate is earlier).
     */
    public static int daysBetween(Date smdate, Date bdate) {
        // Adding one hour before the integer division keeps a day that is 23 hours long across a
        // daylight-saving switch counted as one day. A null date counts as today.
        return (int) ((getDayStartTime(bdate) - getDayStartTime(smdate) + ONE_HOUR) / ONE_DAY);
    }

    public static int daysBetween(Calendar smdate, Calendar bdate) {
        return daysBetween(smdate.getTime(), bdate.getTime());
    }

    // ---- day bounds ----

    public static long getDayStartTime(long millis) {
        Calendar c = cal(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getDayStartTime(Date date) {
        return getDayStartTime(date == null ? System.currentTimeMillis() : date.getTime());
    }

    public static long getDayEndTime(long millis) {
        // The last millisecond of the day: start + 86,399,999.
        return getDayStartTime(millis) + ONE_DAY - 1;
    }

    public static long getDayEndTime(Date date) {
        return getDayEndTime(date == null ? System.currentTimeMillis() : date.getTime());
    }

    /**
     * The first millisecond of the day holding the time.
     */
    public static long getDayMinTimes(long millis) {
        return getDayStartTime(millis);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * Milliseconds left from current until the end time (0 when past).
     */
    public static long getCountDown(long endTime, long current) {
        return Math.max(0, endTime - current);
    }

    public static int getMaxDayByYearMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() makes the day of month default to 1. Otherwise today's day, such as the 31st,
        // would roll a short month into the next one. Month is 1-based, so (y, 2) gives 28 or 29.
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The time zone id of the device, e.g. "Asia/Shanghai".
     */
    public static String getTimeZome() {
        return TimeZone.getDefault().getID();
    }

    // ---- parsing ----

    public static Date changeStringToDate(String text) {
        return parse(text, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd");
    }

    public static Date changeString2DateDetail(String text) {
        return parse(text, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
    }

    public static Date changeString2DateDetail2(String text) {
        // With "HH:mm" tried first, a text with seconds parses as its prefix and the seconds are
        // dropped.
        return parse(text, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    public static Date changLong2Date(long millis) {
        return new Date(millis);
    }

    public static Date changLong2Date(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" text as epoch milliseconds (so it can be sent as a time), or null.
     */
    public static Long getTime(String text) {
        Date date = changeStringToDate(text);
        return date == null ? null : date.getTime();
    }

    /**
     * Epoch milliseconds as a "yyyy-MM-dd HH:mm:ss" text, the form times are sent in.
     */
    public static String getTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(millis));
    }

    /**
     * A date text, or a plain number of milliseconds, as epoch milliseconds (0 when unreadable).
     */
    public static long timeStrToSecond(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // A numeric text is always taken as milliseconds and never parsed as a date.
            return Long.parseLong(text.trim());
        } catch (NumberFormatException ignored) {
        }
        Date date = changeStringToDate(text);
        return date == null ? 0 : date.getTime();
    }

    /**
     * The first day of a "yyyy-MM" (or "yyyy年MM月") month as epoch milliseconds.
     */
    public static long getYearMonthByStr(String text) {
        Date date = parse(text, "yyyy-MM", "yyyy年MM月", "yyyy年M月", "yyyy/MM");
        return date == null ? 0 : date.getTime();
    }

    /**
     * The first run of digits in the text as a number (0 when there is none).
     */
    public static int getIntegerFromString(String text) {
        if (text == null) {
            return 0;
        }
        Matcher m = Pattern.compile("\\d+").matcher(text);
        // "abc12x34" gives 12. A run of digits beyond int range throws NumberFormatException.
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    // ---- formatting ----

    /**
     * "yyyy-MM-dd".
     */
    public static String changeDate2String1(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String changeDate2String3(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /**
     * "MM-dd HH:mm".
     */
    public static String changeDate2String4(Date date) {
        return format("MM-dd HH:mm", date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"; the current time for null.
     */
    public static String changeDate2StringDetail(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date == null ? new Date() : date);
    }

    /**
     * "HH:mm".
     */
    public static String changeDate2StringHourMinutes(Date date) {
        return format("HH:mm", date);
    }

    /**
     * "M月d日 HH:mm".
     */
    public static String changeDate2StringCN(Date date) {
        return format("M月d日 HH:mm", date);
    }

    /**
     * "M月d日".
     */
    public static String changeDate2StringCN2(Date date) {
        return format("M月d日", date);
    }

    /**
     * "yyyy年M月d日".
     */
    public static String changeDate2StringCN3(Date date) {
        return format("yyyy年M月d日", date);
    }

    public static String getYearMonthDay(long millis) {
        return format("yyyy-MM-dd", new Date(millis));
    }

    public static String getYearMonthDay(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getHourAndMinTime(long millis) {
        return format("HH:mm", new Date(millis));
    }

    public static String getHourAndMinTime(Date date) {
        return format("HH:mm", date);
    }

    /**
     * "MM-dd HH:mm" of a time in milliseconds.
     */
    public static String getTimeWithOutYearAndMillis(long millis) {
        return format("MM-dd HH:mm", new Date(millis));
    }

    /**
     * "M月d日 周X".
     */
    public static String getMonthDayWeekDay(long millis) {
        return format("M月d日", new Date(millis)) + " " + getWeekOfDate(new Date(millis));
    }

    public static String getWeekOfDate(Date date, Context context) {
        return getWeekOfDate(date);
    }

    public static String getWeekOfDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching WEEK_DAYS after the -1.
        // The date must not be null.
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * An hour as the start of that hour, "HH:00".
     */
    public static String getHalfDay(int hour) {
        // 9 gives "09:00".
        return String.format(Locale.CHINA, "%02d:00", hour);
    }

    /**
     * A half-hour slot index (0 or 1) as minutes, "00" or "30".
     */
    public static String getHalfHour(int halfHours) {
        // An odd index gives "30" and an even one "00", so 3 gives "30".
        return String.format(Locale.CHINA, "%02d", (halfHours % 2) * 30);
    }

    /**
     * Relative display of a time: "just now"/"soon", minutes or hours away, "Yesterday"/"Tomorrow"
     * with the hour, otherwise the date.
     */
    public static String formatTime(long millis, Context context) {
        return TimeUtils.getDisplayWithHourMinutes(context, millis);
    }

    public static String formatTime2String(long millis, Context context) {
        return formatTime(millis, context);
    }

    public static String formatTimeForComment(long millis, Context context) {
        return formatTime(millis, context);
    }

    /**
     * Task times: the hour for today, "Yesterday HH:mm", else "MM-dd HH:mm" (with the year when it
     * is another year).
     */
    public static String formatTimeForTask(long millis, Context context) {
        long now = System.currentTimeMillis();
        // Today is checked before yesterday and the year. The checks use calendar days in the
        // local zone, not 24-hour spans.
        if (isSameDay(millis, now)) {
            return getHourAndMinTime(millis);
        }
        if (isSameDay(millis, now - ONE_DAY)) {
            return context.getString(R.string.date_utils_yesterday) + " " + getHourAndMinTime(millis);
        }
        if (isSameYear(millis, now)) {
            return format("MM-dd HH:mm", new Date(millis));
        }
        return format("yyyy-MM-dd HH:mm", new Date(millis));
    }

    public static String formatTimeForTask(Long millis, Context context) {
        return millis == null ? "" : formatTimeForTask(millis.longValue(), context);
    }

    public static String formatTimeForTask(Date date, Context context) {
        return date == null ? "" : formatTimeForTask(date.getTime(), context);
    }
}
