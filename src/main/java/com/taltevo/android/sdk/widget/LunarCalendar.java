package com.taltevo.android.sdk.widget;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * A date in the Chinese lunar calendar, converted from a solar date with ICU's ChineseCalendar.
 */
public class LunarCalendar {

    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int lunarYear;
    /** 1..12 */
    private final int lunarMonth;
    /** 1..30 */
    private final int lunarDay;
    private final boolean leapMonth;

    public LunarCalendar(int lunarYear, int lunarMonth, int lunarDay, boolean leapMonth) {
        this.lunarYear = lunarYear;
        this.lunarMonth = lunarMonth;
        this.lunarDay = lunarDay;
        this.leapMonth = leapMonth;
    }

    public static LunarCalendar solar2Lunar(Date solar) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.setTime(solar == null ? new Date() : solar);
        // ICU's extended year counts from the Chinese epoch. Subtracting 2637 gives the Gregorian
        // year in which this lunar year began.
        int year = calendar.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        // ICU months are 0-based. A leap month repeats the previous month's number with
        // IS_LEAP_MONTH set.
        int month = calendar.get(ChineseCalendar.MONTH) + 1;
        int day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return new LunarCalendar(year, month, day, leap);
    }

    public int getLunarYear() {
        return lunarYear;
    }

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    public boolean isLeapMonth() {
        return leapMonth;
    }

    public String getMonthName() {
        // The +12 puts month 0 on index 11 instead of a negative index; month 1 gives 正, month 12
        // gives 腊.
        return (leapMonth ? "闰" : "") + MONTH_NAMES[(lunarMonth - 1 + 12) % 12] + "月";
    }

    public String getDayName() {
        // Whole tens are special cases: the general formula would give 十十 for 10.
        if (lunarDay == 10) return "初十";
        if (lunarDay == 20) return "二十";
        if (lunarDay == 30) return "三十";
        // lunarDay must be 1..30; e.g. 5 gives 初五, 15 gives 十五, 21 gives 廿一.
        return DAY_TENS[lunarDay / 10] + DAY_UNITS[(lunarDay - 1) % 10];
    }

    /**
     * The lunar date as text, e.g. "农历三月初五" with the month, "初五" without it.
     */
    public String getLunar(boolean withMonth) {
        return withMonth ? "农历" + getMonthName() + getDayName() : getDayName();
    }

    @Override
    public String toString() {
        return getLunar(true);
    }
}
