/*
 * Turns millisecond timestamps, Calendars and Timestamps into display strings and does small
 * calendar arithmetic, mostly through Calendar.getInstance() in the default time zone.
 * Validity-range methods build each line from getDateFromMill, which feeds getDate, and
 * getTimeFromMill, which picks a morning or afternoon marker and hands it to getTime.
 * getDisplayWithOutHourMinutes and getDisplayWithHourMinutes compare day-of-year values with the
 * current time to choose a full date, a month-day date, yesterday or tomorrow text, or a same-day
 * form. Weekday names and post times come from DateUtils, relative labels from string resources.
 */
package com.taltevo.android.utils;

import android.content.Context;

import com.taltevo.android.sdk.utils.R;

import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	public final static String SPACE = " ";
	/**
	 * Morning marker at index 0 and afternoon marker at index 1, read once when the class loads,
	 * using the default locale of that moment.
	 */
	static String[] amPmTexts = new DateFormatSymbols().getAmPmStrings();

	/**
	 * A time string that does not match the expected pattern (or null) gives an empty string.
	 */
	public static CharSequence getListTime(String timeStr) {
		// Input is parsed as slash-separated date, 24-hour time and a numeric zone offset, then
		// reformatted as full month name, day and year in US English in the default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.US);
		SimpleDateFormat df = new SimpleDateFormat("MMMM dd yyyy", Locale.US);
		Date date = null;
		try {
			date = sdf.parse(timeStr);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return df.format(date);
	}

	public static int getYear() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
	}

	public static String getDate(Context context, Calendar cal) {
		return getDate(context, cal, true);
	}

	public static String getDate(Context context, Calendar cal, boolean showWeek) {
		// 获取到当前年月日
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 1 is added; single-digit month and day get a leading
		// zero, so month index 2 and day 7 print as .03.07 after the year.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// 显示日期以及星期
		StringBuilder sb = new StringBuilder();
		sb.append(year).append(month < 10 ? ".0" : ".").append(month).append(day < 10 ? ".0" : ".").append(day);
		String date = sb.toString();
		if (showWeek) {
			// Weekday text from DateUtils.getWeekOfDate is appended after one space.
			String week = DateUtils.getWeekOfDate(cal.getTime(), context);
			date += (SPACE + week);
		}
		return date;
	}

	public static String getTime(int hour, int minute, String mode) {
		// Only the afternoon marker triggers the 12-hour shift, and only for hours above 12, so 13
		// becomes 1 while 12 stays 12. The result is the marker, a tab, the unpadded hour, a colon
		// and a two-digit minute, for example the afternoon marker then 3:05.
		if (amPmTexts[1].equals(mode) && hour>12) {
			hour = hour - 12;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(mode);
		sb.append('\t');
		sb.append(hour);
		sb.append(":");
		sb.append(String.format("%02d", minute));
		return sb.toString();
	}

    public static String getDateTimeValidity(Context context, long start, long end) {
        // Two lines, start then end, each a date with weekday, a space, and the marker-and-time
        // form.
        return getDateFromMill(context, start, true) + SPACE + getTimeFromMill(start) + "\n" + getDateFromMill(context, end, true) + SPACE + getTimeFromMill(end);
    }

	public static String getDateValidity(Context context, long start, long end, boolean showWeek) {
		// Start date, a tilde, a line break, then the end date.
		return getDateFromMill(context, start, showWeek) + "~" + "\n" + getDateFromMill(context, end, showWeek);
	}

	/**
	 * 将一个日期转换为毫秒
	 */
	public static long convertDateToMill(int year, int month, int day, int hour, int minute, boolean choice){
		// month goes straight to Calendar.set and so is zero-based; seconds and milliseconds are
		// not reset and keep the values of the moment of the call.
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day, hour, minute);
		return calendar.getTimeInMillis();
	}
	
	/**
	 * 用原来日期的年月日加上要转换的分时毫秒数
	 * @param mill
	 * @param hour
	 * @param minute
	 * 
	 * @return 传进来的时间戳对应的那个日期的哪个时分
	 */
	public static long getMill(long mill,int hour,int minute,String choice){
		// Keeps the year, month and day of mill in the default time zone and replaces only hour
		// and minute; seconds and milliseconds stay as they were in mill.
		Calendar orginCal = Calendar.getInstance();
		orginCal.setTimeInMillis(mill);
		int year = orginCal.get(Calendar.YEAR);
		int month = orginCal.get(Calendar.MONTH);
		int day = orginCal.get(Calendar.DATE);
		orginCal.set(year, month, day, hour, minute);
		return orginCal.getTimeInMillis();
	}
	
	/**
	 * 从Timestamp中提取月份，为空时返回1
	 * @param date
	 */
	public static int getMonth(Timestamp date) {
		if(date == null) {
			return 1;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date.getTime());
		// MONTH is zero-based, so 1 is added to give 1 to 12.
		return cal.get(Calendar.MONTH) + 1;
	}
	
	/**
	 * 从Timestamp中提取几号，为空时返回1
	 * @param date
	 */
	public static int getDayOfMonth(Timestamp date) {
		if(date == null) {
			return 1;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date.getTime());
		return cal.get(Calendar.DAY_OF_MONTH);
	}

    /**
     * 获取格式为yyyy.MM.dd 周x的时间
     * @param mill
     */
	public static String getDateFromMill(Context context, long mill, boolean showWeek) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mill);
		return getDate(context, cal, showWeek);
	}

    /**
     * 获取格式为am/pm hh:mm的时间
     * @param mill
     */
	public static String getTimeFromMill(long mill) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mill);

        String choice = amPmTexts[0];
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Hours from 12 on switch to the afternoon marker, so 12:30 shows with the afternoon text
        // and 00:30 shows as hour 0.
        if (hour >= 12) {
            hour = hour > 12 ? hour - 12 : hour;
            choice = amPmTexts[1];
        }
        int minute = cal.get(Calendar.MINUTE);

        // The hour is already 12 or less here, so getTime's own shift for hours above 12 does not
        // apply again.
        return getTime(hour, minute, choice);
	}

	/**
	 * 将传递过来的时间字符串转换为Calendar
	 * @param begin
	 */
	public static Calendar format4Activity(Context context, String begin) {
		java.util.Date beginTmp = DateUtils.changeString2DateDetail(begin);
		Calendar call = Calendar.getInstance();
		// The Calendar takes whatever Date DateUtils.changeString2DateDetail returns for the
		// string.
		call.setTime(beginTmp);
		return call;
	}

	/**
	 * 显示到帖子详情里的时间
	 * @param timestamp
	 */
	public static String format4Post(Timestamp timestamp, Context context) {
		if (timestamp == null) {
			return "";
		}
		return DateUtils.formatTime(timestamp.getTime(), context);
	}
	
	/**
	 * 格式化为yyyy-MM-dd HH:mm:ss，非正数返回空串
	 */
	public static String getDefaultDisplay(long times) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Date date = null;
		if (times > 0) {
			date = new Date(times);
		} else {
			return "";
		}
		return format.format(date);
	}

	/**
	 * 获取不含时分的时间的格式化时间显示
	 * @param dateTime
	 */
	public static String getDisplayWithOutHourMinutes(Context context, long dateTime) {
		// Compares YEAR first, then only DAY_OF_YEAR, while shifting the target one day at a time:
		// plus one, minus two, plus one, which returns it to its own day.
		long currentTime = System.currentTimeMillis();
		Calendar current = Calendar.getInstance();
		current.setTimeInMillis(currentTime);

		Calendar timeCalendar = Calendar.getInstance();
		timeCalendar.setTimeInMillis(dateTime);

		if (current.get(Calendar.YEAR) != timeCalendar.get(Calendar.YEAR)) {
			//不在同一年显示  yyyy-mm-dd
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(dateTime);
		}

		//创建昨天/明天/后天的Calendar
		timeCalendar.add(Calendar.DAY_OF_YEAR, 1);

		// With the target moved one day later, a larger current day-of-year means the target is at
		// least two days past, and equality means yesterday.
		if (current.get(Calendar.DAY_OF_YEAR) > timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			//超过昨天显示  mm-dd
			return new SimpleDateFormat("MM-dd", Locale.CHINA).format(dateTime);
		} else if (current.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			//昨天
			return context.getResources().getString(R.string.date_utils_yesterday);
		}

		timeCalendar.add(Calendar.DAY_OF_YEAR, -1);
		timeCalendar.add(Calendar.DAY_OF_YEAR, -1);

		// Now one day before the target: a smaller current day-of-year means at least two days
		// ahead, and equality means tomorrow.
		if (current.get(Calendar.DAY_OF_YEAR) < timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			//超过明天显示  mm-dd
			return new SimpleDateFormat("MM-dd", Locale.CHINA).format(dateTime);
		} else if (current.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			//明天
			return context.getResources().getString(R.string.date_utils_tomorrow);
		}

		timeCalendar.add(Calendar.DAY_OF_YEAR, 1);

		if (current.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			// Same day: under a minute shows the soon or just-now text by sign; otherwise whole
			// minutes or whole hours prefix a resource suffix. Example: 300000 ms ahead gives
			// 300000 / 60 / 1000 = 5 with the minutes-later text; 7200000 ms behind gives 2 with
			// the hours text.
			long difference = dateTime - currentTime;
			long absDifference = Math.abs(difference);

			if (absDifference < 60 * 1000) {
				//一分钟内
				return context.getResources().getString(difference > 0 ? R.string.date_utils_soon : R.string.date_utils_just);
			} else if (absDifference < 60 * 60 * 1000) {
				//一小时内
				return absDifference / 60 / 1000 + context.getResources().getString(difference > 0 ? R.string.date_utils_one_minute_later : R.string.date_utils_one_minute);
			} else {
				//一小时以上
				return absDifference / 60 / 60 / 1000 + context.getResources().getString(difference > 0 ? R.string.date_utils_one_hour_later : R.string.date_utils_one_hour);
			}
		}
		// Reached only when none of the comparisons matched.
		return "";
	}

	/**
	 * 获取显示时分时间的格式化时间显示
	 * @param dateTime
	 */
	public static String getDisplayWithHourMinutes(Context context, long dateTime) {
		long currentTime = System.currentTimeMillis();
		Calendar current = Calendar.getInstance();
		current.setTimeInMillis(currentTime);

		Calendar timeCalendar = Calendar.getInstance();
		timeCalendar.setTimeInMillis(dateTime);

		// Uses the same day-shifting comparisons as getDisplayWithOutHourMinutes, but every form
		// also carries HH:mm, and the same day shows only HH:mm.
		if (current.get(Calendar.YEAR) != timeCalendar.get(Calendar.YEAR)) {
			//不在同一年显示  yyyy-mm-dd HH:mm
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(dateTime);
		}

		//创建昨天/明天/后天的Calendar
		timeCalendar.add(Calendar.DAY_OF_YEAR, 1);

		if (current.get(Calendar.DAY_OF_YEAR) > timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			//超过昨天显示  mm-dd HH:mm
			return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(dateTime);
		} else if (current.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			//昨天
			return context.getResources().getString(R.string.date_utils_yesterday) + SPACE + new SimpleDateFormat("HH:mm", Locale.CHINA).format(dateTime);
		}

		timeCalendar.add(Calendar.DAY_OF_YEAR, -1);
		timeCalendar.add(Calendar.DAY_OF_YEAR, -1);

		if (current.get(Calendar.DAY_OF_YEAR) < timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			//超过明天显示  mm-dd HH:mm
			return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(dateTime);
		} else if (current.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			//明天
			return context.getResources().getString(R.string.date_utils_tomorrow) + SPACE + new SimpleDateFormat("HH:mm", Locale.CHINA).format(dateTime);
		}

		timeCalendar.add(Calendar.DAY_OF_YEAR, 1);

		if (current.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR)) {
			return new SimpleDateFormat("HH:mm", Locale.CHINA).format(dateTime);
		}
		return "";
	}


	public static boolean isValidityOk(Context context, long start, long end) {
		// The end must be strictly after the start; equal values give false.
		if (end <= start) {
			return false;
		} else {
			return true;
		}
	}

}
