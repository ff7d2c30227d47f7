/*
 * Static helpers that build and show a DateTimePicker for each reservation span: half day, date
 * with hour and minute, whole day, week, month and year. Each helper works out a start time from
 * initialTime, adds one or more columns keyed by a date pattern string, and registers a confirm
 * listener that reads the same keys back through getString and getTimeStemp. A column's key must
 * therefore match between addPicker and the read-back calls. The confirm listener turns the chosen
 * columns into one timestamp and one display string and passes both to the caller's
 * OnPickResultListener, and getHourTime is the shared combiner for the date, hour and minute
 * columns.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.picker.Picker;
import com.taltevo.android.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择工具类
 */
public class DateTimePickerUtil {
    //年份 yyyy年
    private static final String PATTERN_YEAR = "yyyy年";
    //月份+日期 MM月dd日
    private static final String PATTERN_MONTH_DAY = "MM月dd日";
    //月份+日期+星期 MM月dd日
    public static final String PATTERN_MONTH_DAY_DAYOFWEEK = "MM月dd日 E";
    //年+月份+日期 yyyy年MM月dd日
    private static final String PATTERN_YEAR_MONTH_DAY = "yyyy年MM月dd日";
    //年+月份+日期+星期 yyyy年MM月dd日
    private static final String PATTERN_YEAR_MONTH_DAY_DAYOFWEEK = "yyyy年MM月dd日 E";
    //月份
    private static final String PATTERN_MONTH = "MM月";
    //日期
    private static final String PATTERN_DAY = "dd日";
    //24小时制的小时 HH
    public static final String PATTERN_HOUR = "HH";
    //分钟的缩写
    public static final String PATTERN_MINUTE = "mm";
    //上午
    public static final String STRING_PERIOD_AM = "上午";
    //下午
    public static final String STRING_PERIOD_PM = "下午";
    //晚上
    public static final String STRING_PERIOD_NIGHT = "晚上";

    /**
     * Callback for the confirm button; it receives the picker, the timestamp each helper builds
     * from its columns, and the text shown for the choice, and every helper skips it when the
     * listener is null.
     */
    public interface OnPickResultListener {
        void onResult(DateTimePicker picker, long timeStemp, String result);
    }

    /**
     * 显示半天预定时间
     *
     * @param context
     * @param initialTime       初始化时间
     * @param selectedTimeStemp 选中时间
     * @param onPickResultListener
     */
    public static void showHalfDayPicker(Context context, final long initialTime, final long selectedTimeStemp, final OnPickResultListener onPickResultListener) {
        // The calendar is used only to read the hour of initialTime, and that hour picks the order
        // of the three period labels.
        Calendar initialCalendar = Calendar.getInstance(Locale.CHINA);
        initialCalendar.setTimeInMillis(initialTime);

        int hour = initialCalendar.get(Calendar.HOUR_OF_DAY);
        final String[] strings = new String[3];
        // The labels are rotated so the period holding initialTime comes first: before 12 gives
        // 上午, 下午, 晚上; 12 to 17 gives 下午, 晚上, 上午; 18 and later gives 晚上, 上午, 下午. For example, an
        // initial time of 14:30 puts 下午 first.
        if (hour >= 0 && hour < 12){
            strings[0] = STRING_PERIOD_AM;
            strings[1] = STRING_PERIOD_PM;
            strings[2] = STRING_PERIOD_NIGHT;
        } else if (hour >= 12 && hour < 18){
            strings[0] = STRING_PERIOD_PM;
            strings[1] = STRING_PERIOD_NIGHT;
            strings[2] = STRING_PERIOD_AM;
        } else {
            strings[0] = STRING_PERIOD_NIGHT;
            strings[1] = STRING_PERIOD_AM;
            strings[2] = STRING_PERIOD_PM;
        }

        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        // Date column keyed by PATTERN_MONTH_DAY_DAYOFWEEK; its label callback shows 今天 for the
        // current day and the month, day and weekday text for any other day.
        dateTimePicker.addPicker(PATTERN_MONTH_DAY_DAYOFWEEK, initialTime, 100, false, 1, Calendar.DAY_OF_YEAR, 2, new DateTimePicker.OnCreateStringListener() {
            @Override
            public String onCreateString(long timeStemp) {
                SimpleDateFormat standardDateFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                // Formatted strings are compared instead of raw milliseconds, so any time on the
                // same month, day and weekday as now matches, whatever its hour.
                if (standardDateFormat.format(timeStemp).equals(standardDateFormat.format(System.currentTimeMillis()))) {
                    return "今天";
                } else {
                    return new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA).format(timeStemp);
                }
            }
        }).addPicker(PATTERN_HOUR, initialTime, 3, false, 1, Calendar.HOUR_OF_DAY, 1, new DateTimePicker.OnCreateStringListener() {
            // This counter is shared by every call of this callback, so it hands out the remaining
            // labels in the order the picker asks for them.
            int i = 1;
            @Override
            public String onCreateString(long timeStemp) {
                // The entry whose time equals initialTime gets the label of the current period,
                // and each other entry takes the next label in turn. With an initial time of
                // 14:30, that entry reads 下午 and the next two calls get 晚上 and then 上午.
                if (initialTime == timeStemp){
                    return strings[0];
                } else {
                    return strings[i++];
                }
            }
        }).setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
            @Override
            public void onClick() {
                if (onPickResultListener != null) {
                    // The text joins the date label and the period label with a space, as in 今天
                    // 下午. The timestamp comes only from the date column, so the chosen period is
                    // carried only in the text.
                    String dateString = dateTimePicker.getString(PATTERN_MONTH_DAY_DAYOFWEEK);
                    String timeString = dateTimePicker.getString(PATTERN_HOUR);
                    long dateTimestemp = dateTimePicker.getTimeStemp(PATTERN_MONTH_DAY_DAYOFWEEK);
                    onPickResultListener.onResult(dateTimePicker, dateTimestemp, dateString + " " + timeString);
                }
            }
        }).showHalfDayPicker(selectedTimeStemp);
    }

    /**
     * 整天预定
     *
     * @param context
     * @param initialTime
     * @param selectedTimeStemp
     * @param onPickResultListener
     */
    public static void showDayPicker(Context context, final long initialTime, final long selectedTimeStemp, final OnPickResultListener onPickResultListener) {
        // The start is hour zero of the day after initialTime: the hour is zeroed and one day is
        // added, while minutes and seconds are kept. For example, 15:20 on the last day of a month
        // becomes 00:20 on the first day of the next month.
        Calendar initialCalendar = Calendar.getInstance(Locale.CHINA);
        initialCalendar.setTimeInMillis(initialTime);
        initialCalendar.set(Calendar.HOUR_OF_DAY, 0);
        initialCalendar.add(Calendar.DAY_OF_YEAR, 1);

        long initTime = initialCalendar.getTimeInMillis();

        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        // Three columns keyed by year, month and day. The day column's first length comes from the
        // actual maximum of today's month, not the month of initTime, and the two listeners
        // registered below rebuild the day list from a new month or year value.
        dateTimePicker
                .addPicker(PATTERN_YEAR, initTime, 50, false, 1, Calendar.YEAR, 1, null)
                .addPicker(PATTERN_MONTH, initTime, 12, false, 1, Calendar.MONTH, 1, null)
                .addPicker(PATTERN_DAY, initTime, Calendar.getInstance(Locale.CHINA).getActualMaximum(Calendar.DAY_OF_MONTH), false, 1, Calendar.DAY_OF_MONTH, 1, null)
                .addOnTargetChangedListener(PATTERN_MONTH, PATTERN_DAY, new DateTimePicker.OnTargetChangedListener() {
                    @Override
                    public boolean onChanged(long currentStemp, List<String> data, Picker picker) {
                        // Rebuilds the day labels for the month found in currentStemp, combined
                        // with the year column's year.
                        data.clear();

                        Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        calendar.setTimeInMillis(currentStemp);
                        int currentMonth = calendar.get(Calendar.MONTH);

                        calendar.setTimeInMillis(dateTimePicker.getTimeStemp(PATTERN_YEAR));
                        // The day is set to 1 before the month changes, so a year timestamp on the
                        // 31st cannot roll over into the next month when a shorter month is set.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        int currentYear = calendar.get(Calendar.YEAR);

                        calendar.set(Calendar.YEAR, currentYear);
                        calendar.set(Calendar.MONTH, currentMonth);
                        // getActualMaximum is read again on each pass, but the month stays fixed,
                        // so the bound does not change, for example 29 for February in a leap
                        // year.
                        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                            calendar.set(Calendar.DAY_OF_MONTH, i);
                            data.add(new SimpleDateFormat(PATTERN_DAY).format(calendar.getTimeInMillis()));
                        }

                        // The old index is kept unless the new month is shorter. A selection at
                        // index 30 (the 31st) moved to a 30-day month is clamped to index 29, the
                        // 30th.
                        int position = picker.getPosition();
                        if (position >= data.size()) {
                            position = data.size() - 1;
                        }
                        picker.setData(data);
                        picker.setPosition(position);

                        return false;
                    }
                })
                .addOnTargetChangedListener(PATTERN_YEAR, PATTERN_DAY, new DateTimePicker.OnTargetChangedListener() {
                    @Override
                    public boolean onChanged(long currentStemp, List<String> data, Picker picker) {
                        // Same rebuild as the month listener, except that the year comes from
                        // currentStemp and the month comes from the month column.
                        data.clear();

                        Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        calendar.setTimeInMillis(currentStemp);
                        int currentYear = calendar.get(Calendar.YEAR);

                        calendar.setTimeInMillis(dateTimePicker.getTimeStemp(PATTERN_MONTH));
                        int currentMonth = calendar.get(Calendar.MONTH);

                        calendar.set(Calendar.YEAR, currentYear);
                        calendar.set(Calendar.MONTH, currentMonth);
                        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                            calendar.set(Calendar.DAY_OF_MONTH, i);
                            data.add(new SimpleDateFormat(PATTERN_DAY).format(calendar.getTimeInMillis()));
                        }

                        // Same clamping as above: with the 29th of February selected and the year
                        // changed to a non-leap year, 28 entries remain, so index 28 becomes 27.
                        int position = picker.getPosition();
                        if (position >= data.size()) {
                            position = data.size() - 1;
                        }
                        picker.setData(data);
                        picker.setPosition(position);

                        return false;
                    }
                })
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        if (onPickResultListener != null) {
                            // The result starts from the year column's timestamp, then takes the
                            // month from the month column and the day of month from the day
                            // column. The time of day is that of the year column's entry.
                            Calendar temp0 = Calendar.getInstance(Locale.CHINA);
                            Calendar temp1 = Calendar.getInstance(Locale.CHINA);

                            String year = dateTimePicker.getString(PATTERN_YEAR);
                            String month = dateTimePicker.getString(PATTERN_MONTH);
                            String day = dateTimePicker.getString(PATTERN_DAY);

                            long yearTimeStemp = dateTimePicker.getTimeStemp(PATTERN_YEAR);
                            long monthTimeStemp = dateTimePicker.getTimeStemp(PATTERN_MONTH);
                            long dayTimeStemp = dateTimePicker.getTimeStemp(PATTERN_DAY);

                            temp0.setTimeInMillis(yearTimeStemp);
                            temp1.setTimeInMillis(monthTimeStemp);
                            temp0.set(Calendar.MONTH, temp1.get(Calendar.MONTH));
                            temp1.setTimeInMillis(dayTimeStemp);
                            temp0.set(Calendar.DAY_OF_MONTH, temp1.get(Calendar.DAY_OF_MONTH));

                            // The display text is the three labels joined, following the yyyy年,
                            // MM月 and dd日 patterns.
                            onPickResultListener.onResult(dateTimePicker, temp0.getTimeInMillis(), year + month + day);
                        }
                    }
                })
                .show(selectedTimeStemp);
    }


    /**
     * 周预定
     *
     * @param context
     * @param initialTime
     * @param selectedTimeStemp
     * @param onPickResultListener
     */
    public static void showWeekPicker(Context context, final long initialTime, final long selectedTimeStemp, final OnPickResultListener onPickResultListener) {
        // The start is one week after initialTime, then moved to the Monday of that calendar week,
        // so the first range begins on a Monday.
        Calendar initialCalendar = Calendar.getInstance(Locale.CHINA);
        initialCalendar.setTimeInMillis(initialTime);
        initialCalendar.add(Calendar.DAY_OF_YEAR, 7);
        initialCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        final long initTime = initialCalendar.getTimeInMillis();

        // The selected time is shifted the same way, giving the Monday of the week after
        // selectedTimeStemp.
        Calendar selectedCalendar = Calendar.getInstance(Locale.CHINA);
        selectedCalendar.setTimeInMillis(selectedTimeStemp);
        selectedCalendar.add(Calendar.DAY_OF_YEAR, 7);
        selectedCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        final long selectedTime = selectedCalendar.getTimeInMillis();

        // The first label runs from selectedTimeStemp, unshifted, to that shifted Monday, in the
        // form yyyy年MM月dd日 - yyyy年MM月dd日.
        String[] formats = new String[2];
        formats[0] = new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(selectedTimeStemp) + " - ";
        formats[1] = new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(selectedTime);
        String result = formats[0] + formats[1];

        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        // 16dp of left and right padding, converted to pixels for the density of context.
        int padding = DensityUtils.dp2px(context, 16);
        dateTimePicker.setPickerContainerPadding(padding, 0, padding, 0);
        // A single column keyed by PATTERN_YEAR_MONTH_DAY whose labels are week ranges instead of
        // single dates.
        dateTimePicker.addPicker(PATTERN_YEAR_MONTH_DAY, initTime, 50, false, 7, Calendar.DAY_OF_YEAR, 1, new DateTimePicker.OnCreateStringListener() {
            @Override
            public String onCreateString(long timeStemp) {
                String result = "";
                String[] formats = new String[2];

                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                calendar.setTimeInMillis(timeStemp);
                // The range ends six days after the entry's own time, so an entry on a Monday
                // reads Monday through Sunday.
                calendar.add(Calendar.DAY_OF_YEAR, 6);

                formats[0] = new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(timeStemp) + " - ";
                formats[1] = new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.CHINA).format(calendar.getTimeInMillis());

                result = formats[0] + formats[1];
                return result;
            }
        })
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        if (onPickResultListener != null) {
                            // The text is the chosen range label, and the timestamp is the range
                            // start cut back to 00:00:00.000 of that day.
                            String weekValue = dateTimePicker.getString(PATTERN_YEAR_MONTH_DAY);
                            long timeStamp = dateTimePicker.getTimeStemp(PATTERN_YEAR_MONTH_DAY);
                            Calendar calendar = Calendar.getInstance(Locale.CHINA);
                            calendar.setTimeInMillis(timeStamp);
                            // Clearing minute, second and millisecond leaves them unset, and unset
                            // fields count as zero when getTimeInMillis runs.
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.clear(Calendar.MINUTE);
                            calendar.clear(Calendar.SECOND);
                            calendar.clear(Calendar.MILLISECOND);
                            timeStamp = calendar.getTimeInMillis();
                            onPickResultListener.onResult(dateTimePicker, timeStamp, weekValue);
                        }
                    }
                }).showWeekPicker(result);
    }

    /**
     * 月预定
     *
     * @param context
     * @param initialTime
     * @param selectedTimeStemp
     * @param onPickResultListener
     */
    public static void showMonthPicker(Context context, final long initialTime, final long selectedTimeStemp, final OnPickResultListener onPickResultListener) {
        // Returns without showing anything when there is no context, because both the picker and
        // the button text need one.
        if (context == null) {
            return;
        }

        Calendar initialCalendar = Calendar.getInstance(Locale.CHINA);
        initialCalendar.setTimeInMillis(initialTime);
        // The start is one calendar month after initialTime; add clamps the day, so the 31st moves
        // to the 30th when the next month has 30 days.
        initialCalendar.add(Calendar.MONTH, 1);

        long initTime = initialCalendar.getTimeInMillis();

        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker
                .addPicker(PATTERN_YEAR, initTime, 50, false, 1, Calendar.YEAR, 1, null)
                .addPicker(PATTERN_MONTH, initTime, 12, false, 1, Calendar.MONTH, 1, null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        if (onPickResultListener != null) {
                            Calendar temp0 = Calendar.getInstance(Locale.CHINA);
                            Calendar temp1 = Calendar.getInstance(Locale.CHINA);

                            String year = dateTimePicker.getString(PATTERN_YEAR);
                            String month = dateTimePicker.getString(PATTERN_MONTH);

                            long yearTimeStemp = dateTimePicker.getTimeStemp(PATTERN_YEAR);
                            long monthTimeStemp = dateTimePicker.getTimeStemp(PATTERN_MONTH);

                            temp0.setTimeInMillis(yearTimeStemp);
                            temp1.setTimeInMillis(monthTimeStemp);
                            // The month is taken from the month column and the year from the year
                            // column; the day of month is kept from the year timestamp, capped at
                            // the last day of the chosen month.
                            int dayOfMonth = temp0.get(Calendar.DAY_OF_MONTH);
                            // Setting day 1 first keeps set(MONTH) from overflowing. A year
                            // timestamp on the 31st with February chosen in a non-leap year
                            // becomes February 1 here, then the 28th through the cap below,
                            // instead of rolling into March.
                            temp0.set(Calendar.DAY_OF_MONTH, 1);
                            temp0.set(Calendar.MONTH, temp1.get(Calendar.MONTH));
                            temp0.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, temp0.getActualMaximum(Calendar.DAY_OF_MONTH)));

                            // The text is the year and month labels joined, in the yyyy年MM月 form.
                            onPickResultListener.onResult(dateTimePicker, temp0.getTimeInMillis(), year + month);
                        }
                    }
                }).show(selectedTimeStemp);
    }

    /**
     * 年预定
     * @param context
     * @param initialTime
     * @param selectedTimeStemp
     * @param onPickResultListener
     */
    public static void showYearPicker(Context context, final long initialTime, final long selectedTimeStemp, final OnPickResultListener onPickResultListener) {
        // A single year column that starts at initialTime with no shift. The result timestamp is
        // the year entry's own, so its month, day and time of day are those of that entry.
        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker
                .addPicker(PATTERN_YEAR, initialTime, 50, false, 1, Calendar.YEAR, 1, null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        if (onPickResultListener != null) {
                            String year = dateTimePicker.getString(PATTERN_YEAR);
                            long yearTimeStemp = dateTimePicker.getTimeStemp(PATTERN_YEAR);
                            onPickResultListener.onResult(dateTimePicker, yearTimeStemp, year);
                        }
                    }
                }).show(selectedTimeStemp);
    }

    /**
     * @param dateTimePicker
     * @return
     */
    public static long getHourTime(DateTimePicker dateTimePicker){
        // Merges the date, hour and minute columns of a picker built with those three keys, as in
        // showHourPicker, into one instant. temp1 holds the date and collects the fields, and
        // temp0 is reused to read the hour and then the minute.
        Calendar temp0 = Calendar.getInstance(Locale.CHINA);
        Calendar temp1 = Calendar.getInstance(Locale.CHINA);
        //年月日
        long yearTimeStemp = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_MONTH_DAY_DAYOFWEEK);
        //小时
        long hourTimeStemp = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_HOUR);
        //分钟
        long minuteTimeStemp = dateTimePicker.getTimeStemp(DateTimePickerUtil.PATTERN_MINUTE);
        //设置年月日
        temp1.setTimeInMillis(yearTimeStemp);

        temp0.setTimeInMillis(hourTimeStemp);
        //设置小时
        temp1.set(Calendar.HOUR_OF_DAY, temp0.get(Calendar.HOUR_OF_DAY));

        temp0.setTimeInMillis(minuteTimeStemp);
        //设置分钟
        temp1.set(Calendar.MINUTE, temp0.get(Calendar.MINUTE));
        //设置秒
        temp1.clear(Calendar.SECOND);
        //设置豪秒
        temp1.clear(Calendar.MILLISECOND);
        // The cleared fields count as zero, so the result falls exactly on the chosen minute, for
        // example 10:30:00.000 on the chosen day.
        return temp1.getTimeInMillis();
    }

    /**
     * Picker with date, hour and minute columns. The hour and minute columns start at the next
     * half-hour mark after initialTime, while the date column starts at initialTime itself.
     */
    public static void showHourPicker(Context context, final long initialTime, final long selectedTimeStemp, final OnPickResultListener onPickResultListener) {
        Calendar initialCalendar = Calendar.getInstance(Locale.CHINA);
        initialCalendar.setTimeInMillis(initialTime);

        // Both column start times default to initialTime, and one or both are replaced below.
        long initHourTime = initialTime;
        long initMinuTime = initialTime;
        //不足半点时，分钟取30
        if (initialCalendar.get(Calendar.MINUTE) < 30) {
            // For example, 09:10 gives 09:30 for the minute column, while the hour column keeps
            // 09:10.
            initialCalendar.set(Calendar.MINUTE, 30);
            initMinuTime = initialCalendar.getTimeInMillis();
        } else {
            //否则加一个小时
            initialCalendar.add(Calendar.HOUR_OF_DAY, 1);
            //设置分钟为0
            initialCalendar.set(Calendar.MINUTE,0);
            // For example, 09:45 becomes 10:45 and then 10:00, which both columns use. Seconds are
            // left as they were.
            initHourTime = initialCalendar.getTimeInMillis();
            initMinuTime = initHourTime;
        }
        final DateTimePicker dateTimePicker = new DateTimePicker(context);
        dateTimePicker
                .addPicker(PATTERN_MONTH_DAY_DAYOFWEEK, initialTime, 100, false, 1, Calendar.DAY_OF_YEAR, 2, new DateTimePicker.OnCreateStringListener() {
                    @Override
                    public String onCreateString(long timeStemp) {
                        // Same today check as in the half-day picker: the formatted strings are
                        // compared, so the time of day does not matter.
                        SimpleDateFormat standardDateFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                        if (standardDateFormat.format(timeStemp).equals(standardDateFormat.format(System.currentTimeMillis()))) {
                            return "今天";
                        } else {
                            return new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK, Locale.CHINA).format(timeStemp);
                        }
                    }
                }).addPicker(PATTERN_HOUR, initHourTime, 24, false, 1, Calendar.HOUR_OF_DAY, 1, null)
                .addPicker(PATTERN_MINUTE, initMinuTime, 2, false, 30, Calendar.MINUTE, 1, null)
                .setPositionButton(context.getString(R.string.button_confirm), new DateTimePicker.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        if (onPickResultListener != null) {
                            // The text reads as the date label, a space, then hour:minute, as in
                            // 今天 10:30. The timestamp comes from getHourTime, which combines all
                            // three columns.
                            String dataString = dateTimePicker.getString(PATTERN_MONTH_DAY_DAYOFWEEK);
                            String hourString = dateTimePicker.getString(PATTERN_HOUR);
                            String minuteString = dateTimePicker.getString(PATTERN_MINUTE);
                            long dataTimestemp = getHourTime(dateTimePicker);
                            onPickResultListener.onResult(dateTimePicker, dataTimestemp, dataString + " " + hourString + ":" + minuteString);
                        }
                    }
                })
                .show(selectedTimeStemp);
    }
}
