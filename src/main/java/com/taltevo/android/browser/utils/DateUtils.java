/*
 * Static helpers convert between Date and fixed-pattern strings in the US locale, and turn a
 * timestamp into a short relative label for display. The conversion methods build a new
 * SimpleDateFormat on each call. formatHintTime instead reuses a shared static Calendar and
 * per-thread formatters, creating a formatter lazily when the current thread has none.
 */
package com.taltevo.android.browser.utils;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final long ONE_DAY = 24L * 60L * 60L * 1000L;
    private static final long ONE_HOUR = 60L * 60L * 1000L;
    private static final long ONE_MINUTE = 60L * 1000L;
    /**
     * Same length as ONE_MINUTE; it bounds the "just now" case in formatHintTime.
     */
    private static final long JUST_MINUTE = 60L * 1000L;

    /**
     * Shared by every formatHintTime call, which overwrites its time on each use.
     */
    private final static Calendar TMP_CALENDAR = Calendar.getInstance();
    private static ThreadLocal<SimpleDateFormat> TMP_YEAR_DATE_FORMAT = new ThreadLocal<>();
    private static ThreadLocal<SimpleDateFormat> TMP_MONTH_DATE_FORMAT = new ThreadLocal<>();

    static {
        // Runs on the thread that loads the class, so only that thread gets these values;
        // formatHintTime creates formatters for any other thread.
        TMP_MONTH_DATE_FORMAT.set(new SimpleDateFormat("MM-dd HH:mm", Locale.US));
        TMP_YEAR_DATE_FORMAT.set(new SimpleDateFormat("yy-MM-dd HH:mm", Locale.US));
    }

    /**
     * On a parse error the stack trace is printed and null is returned.
     */
    public static Date changeStringToDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date afterLong = null;
        try {
            afterLong = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return afterLong;
    }

    public static Date changeString2DateDetail(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date afterDate = null;
        if (date != null) {
            try {
                afterDate = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return afterDate;
    }

    /**
     * A null date formats the current time instead, giving today's date as yyyy-MM-dd.
     */
    public static String changeDate2String1(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String afterString;
        if (date != null) {
            afterString = sdf.format(date);
        } else {
            afterString = sdf.format(getCurrentDate());
        }
        return afterString;
    }

    public static String changeDate2StringDetail(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String afterString;
        if (date != null) {
            afterString = sdf.format(date);
        } else {
            afterString = sdf.format(getCurrentDate());
        }
        return afterString;
    }

    public static String changeDate2String2(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.US);
        return sdf.format(date);
    }

    public static String changeDate2String3(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        return sdf.format(date);
    }

    public static String getCurrentTime() {

        return changeDate2StringDetail(new Date(System.currentTimeMillis()));
    }

    public static Date getCurrentDate() {
        return new Date(System.currentTimeMillis());
    }

    /**
     * 格式化时间
     *
     * @param date 时间
     * @return 返回提示时间
     */
    public static String formatHintTime(Date date) {
        return formatHintTime(date.getTime());
    }

    /**
     * 格式化时间
     *
     * @param time 时间
     * @return 返回提示时间
     */
    public static String formatHintTime(long time) {
        long now = System.currentTimeMillis();
        // Positive when time is in the past; a future time skips both relative cases below.
        long todayOff = now - time;
        // 刚刚
        if (todayOff > 0 && todayOff <= JUST_MINUTE) {
            return TaltevoApp.getContext().getString(R.string.date_utils_just);
        }
        // 一小时内
        if (todayOff > 0 && todayOff <= ONE_HOUR) {
            // Whole minutes by integer division. For example, 150000 ms ago gives 2 followed by
            // the minute string.
            return todayOff / ONE_MINUTE + TaltevoApp.getContext().getString(R.string.date_utils_one_minute);
        }
        // 全部设置为：当天的00:00
        TMP_CALENDAR.setTimeInMillis(now);
        TMP_CALENDAR.set(Calendar.HOUR_OF_DAY, 0);
        TMP_CALENDAR.set(Calendar.MINUTE, 0);
        TMP_CALENDAR.set(Calendar.SECOND, 0);
        // 今天零点
        now = TMP_CALENDAR.getTimeInMillis();
        // off measures time from today's midnight: 0 up to one day is today, and up to one day
        // before midnight is yesterday.
        long off = time - now;
        // 今天
        if (off >= 0 && off < ONE_DAY) {
            TMP_CALENDAR.setTimeInMillis(time);
            String m;
            // Pads minutes to two digits, as in 9:05; hours are not padded.
            if (TMP_CALENDAR.get(Calendar.MINUTE) < 10) {
                m = 0 + "" + TMP_CALENDAR.get(Calendar.MINUTE);
            } else {
                m = TMP_CALENDAR.get(Calendar.MINUTE) + "";
            }
            return TMP_CALENDAR.get(Calendar.HOUR_OF_DAY) + ":" + m;
        }
        // 昨天
        if (off >= -ONE_DAY && off < 0) {
            TMP_CALENDAR.setTimeInMillis(time);
            String m;
            if (TMP_CALENDAR.get(Calendar.MINUTE) < 10) {
                m = 0 + "" + TMP_CALENDAR.get(Calendar.MINUTE);
            } else {
                m = TMP_CALENDAR.get(Calendar.MINUTE) + "";
            }
            return TaltevoApp.getContext().getString(R.string.date_utils_yesterday) + TMP_CALENDAR.get(Calendar.HOUR_OF_DAY) + ":" + m;
        }

        // The year is compared with TMP_CALENDAR, which still holds today's midnight here because
        // neither day branch ran.
        Calendar sourceDate = Calendar.getInstance();
        sourceDate.setTimeInMillis(time);
        if (sourceDate.get(Calendar.YEAR) == TMP_CALENDAR.get(Calendar.YEAR)) {
            // 不同日期输出不同的时间表现形式
            SimpleDateFormat sdf = TMP_MONTH_DATE_FORMAT.get();
            // Creates this thread's formatter when the static block ran on a different thread.
            if (sdf == null) {
                sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
                TMP_MONTH_DATE_FORMAT.set(sdf);
            }
            return sdf.format(sourceDate.getTime());
        }
        // Times from other years, such as last December, get a two-digit year prefix.
        SimpleDateFormat sdf = TMP_YEAR_DATE_FORMAT.get();
        if (sdf == null) {
            sdf = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.US);
            TMP_YEAR_DATE_FORMAT.set(sdf);
        }
        return sdf.format(sourceDate.getTime());
    }
}
