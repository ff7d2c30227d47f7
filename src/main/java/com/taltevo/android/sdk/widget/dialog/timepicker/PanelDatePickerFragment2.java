/*
 * Shows a five-wheel year/month/day/hour/minute picker, limited to a start–end range, and reports
 * the chosen instant as a millisecond time or a formatted string. Setup hides the wheels and
 * builds all five label lists on a thread-pool job. When that job finishes, the lists and selected
 * indices go into the adapters. Each wheel's listener stores its index, rebuilds every finer wheel
 * in order and recomputes pickerCalendar, so the finer lists always fit the coarser selection. The
 * index fields, label lists and calendars are shared by the list builders, listeners and getters.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.utils.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PanelDatePickerFragment2 extends BasePanelDatePickerFragment {
    /**
     * Span in years used on the side that has no limit; with no limits at all the range runs from
     * 200 years before now to 200 years after.
     */
    private static final int DEFAULT_BETWEEN_YEAR = 200;

    private WheelView yearWheelView;
    private WheelView monthWheelView;
    private WheelView dayWheelView;
    private WheelView hourWheelView;
    private WheelView minuteWheelView;

    private WheelAdapter yearAdapter;
    private WheelAdapter monthAdapter;
    private WheelAdapter dayAdapter;
    private WheelAdapter hourAdapter;
    private WheelAdapter minuteAdapter;

    private View layoutWheel;

    // 选中时间的位置
    private int pickerYearIndex;
    private int pickerMonthIndex;
    private int pickerDayIndex;
    private int pickerHourIndex;
    private int pickerMinuteIndex;

    // 当前的时间
    private Calendar nowCalendar;
    // 最初选中的时间
    private Calendar initWheelViewTime;
    // 开始的时间
    private Calendar startLimitCalendar;
    // 结束的时间
    private Calendar endLimitCalendar;
    // 时间选择器选择的日期
    private Calendar pickerCalendar = Calendar.getInstance(Locale.CHINA);

    /**
     * Labels shown on each wheel, cleared and refilled in place by the update methods; each picker
     * index field must stay a valid position in its list, because updateCurrentPicker reads the
     * list at that index.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();

    /**
     * Formats the result for getPickerTimeString using the inherited PATTERN_DETAIL_TIME pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_DETAIL_TIME);

    /**
     * Returns a panel builder whose panel class name is set to this class.
     */
    public static BasePanelHalfFragment.Builder newBuilder() {
        return new BasePanelHalfFragment.Builder().setPanelClassName(PanelDatePickerFragment2.class.getName());
    }

    /**
     * Layout that holds the five wheels and the layout_wheel container used by initWheelData.
     */
    @Override
    protected int getWheelLayoutId() {
        return R.layout.fragment_layout_panel_picker_2;
    }

    /**
     * Each wheel gets its own adapter and listener before data is loaded, so the listeners exist
     * before initWheelData fills the lists.
     */
    @Override
    protected void initWheelLayout() {
        yearWheelView = (WheelView) findViewById(R.id.picker_year);
        yearAdapter = new WheelAdapter();
        yearWheelView.setOnItemSelectedListener(yearListener);
        yearWheelView.setAdapter(yearAdapter);

        monthWheelView = (WheelView) findViewById(R.id.picker_month);
        monthAdapter = new WheelAdapter();
        monthWheelView.setOnItemSelectedListener(monthListener);
        monthWheelView.setAdapter(monthAdapter);

        dayWheelView = (WheelView) findViewById(R.id.picker_day);
        dayAdapter = new WheelAdapter();
        dayWheelView.setOnItemSelectedListener(dayListener);
        dayWheelView.setAdapter(dayAdapter);

        hourWheelView = (WheelView) findViewById(R.id.picker_hour);
        hourAdapter = new WheelAdapter();
        hourWheelView.setOnItemSelectedListener(hourListener);
        hourWheelView.setAdapter(hourAdapter);

        minuteWheelView = (WheelView) findViewById(R.id.picker_minute);
        minuteAdapter = new WheelAdapter();
        minuteWheelView.setOnItemSelectedListener(minuteListener);
        minuteWheelView.setAdapter(minuteAdapter);

        layoutWheel = findViewById(R.id.layout_wheel);

        initWheelData();
    }

    /**
     * Keeps the wheel container invisible while initListData runs off the calling thread, then
     * reveals it with a fade-in once the lists are ready.
     */
    private void initWheelData() {
        layoutWheel.setVisibility(View.INVISIBLE);
        // initListData only fills the fields and lists; all view and adapter work waits for the
        // FutureListener below.
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {

            @Override
            public Void run(ThreadPool.JobContext jc) {
                initListData();
                return null;
            }

        }, new FutureListener<Void>() {

            // Each adapter gets its list before its current item is set, so every index refers to
            // a filled list; isInitDateSuc is set only after all five wheels are loaded.
            @Override
            public void onFutureDone(Future<Void> future) {
                layoutWheel.setVisibility(View.VISIBLE);
                layoutWheel.startAnimation(AnimationUtils.loadAnimation(getContext(),
                        R.anim.fade_in));
                yearAdapter.setTitleList(yearList);
                yearWheelView.setCurrentItem(pickerYearIndex);
                monthAdapter.setTitleList(monthList);
                monthWheelView.setCurrentItem(pickerMonthIndex);
                dayAdapter.setTitleList(dayList);
                dayWheelView.setCurrentItem(pickerDayIndex);
                hourAdapter.setTitleList(hourList);
                hourWheelView.setCurrentItem(pickerHourIndex);
                minuteAdapter.setTitleList(minuteList);
                minuteWheelView.setCurrentItem(pickerMinuteIndex);
                isInitDateSuc = true;
            }
        }, true);
    }

    /**
     * Works out the start and end limits and the initial selection, zeroes their seconds, then
     * builds the lists from coarse to fine. A limit value of 0 means that limit is unset.
     */
    private synchronized void initListData() {
        nowCalendar = Calendar.getInstance(Locale.CHINA);
        initWheelViewTime = Calendar.getInstance(Locale.CHINA);
        // A missing or non-positive initial time leaves the initial selection at the current time.
        if (initialPickerTime != null && initialPickerTime > 0) {
            initWheelViewTime.setTimeInMillis(initialPickerTime);
        }
        // 设置日期限制
        startLimitCalendar = Calendar.getInstance(Locale.CHINA);
        endLimitCalendar = Calendar.getInstance(Locale.CHINA);
        // Both limits set: they are used as given, to the millisecond, with no widening to whole
        // months or days.
        if (startLimitTime != 0L && endLimitTime != 0L) {
            if (startLimitTime > endLimitTime) { // 比较时间
                // An inverted pair collapses to the end instant, so each of the five wheels then
                // lists one entry.
                startLimitTime = endLimitTime;
            }
            Date start = new Date(startLimitTime);
            Date end = new Date(endLimitTime);
            startLimitCalendar.setTime(start);
            endLimitCalendar.setTime(end);
        } else if (startLimitTime != 0L ) {
            // Only the start is set: the end becomes 200 years after the later of the start and
            // now.
            Date start = new Date(startLimitTime);
            startLimitCalendar.setTime(start);
            if (startLimitCalendar.after(nowCalendar)) {
                endLimitCalendar.setTime(start);
                endLimitCalendar.add(Calendar.YEAR, DEFAULT_BETWEEN_YEAR);
            }else{
                endLimitCalendar.setTime(nowCalendar.getTime());
                endLimitCalendar.add(Calendar.YEAR, DEFAULT_BETWEEN_YEAR);
            }
            // The end is pushed to the last day of December of that year, e.g. a start in a year Y
            // that is later than now gives an end on the last day of December of Y+200. Its hour
            // and minute are kept from the copied instant.
            endLimitCalendar.set(Calendar.MONTH,
                    Calendar.DECEMBER);
            endLimitCalendar.set(
                    Calendar.DAY_OF_MONTH,
                    getMaxDayByYearMonth(
                            endLimitCalendar.get(Calendar.YEAR),
                            endLimitCalendar.get(Calendar.MONTH) + 1));
        } else if (endLimitTime != 0L) {
            // Only the end is set: the start becomes 200 years before the earlier of the end and
            // now, moved to the first day of January. Its hour and minute are kept.
            Date end = new Date(endLimitTime);
            endLimitCalendar.setTime(end);
            if (endLimitCalendar.before(nowCalendar)) {
                startLimitCalendar.setTime(end);
                startLimitCalendar.add(Calendar.YEAR, -DEFAULT_BETWEEN_YEAR);
            }else{
                startLimitCalendar.setTime(nowCalendar.getTime());
                startLimitCalendar.add(Calendar.YEAR, -DEFAULT_BETWEEN_YEAR);
            }
            startLimitCalendar.set(Calendar.MONTH, Calendar.JANUARY);
            startLimitCalendar.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            // No limits: the range covers whole years, from the first day of January 200 years
            // back to the last day of December 200 years ahead.
            startLimitCalendar.setTime(nowCalendar.getTime());
            startLimitCalendar.add(Calendar.YEAR, -DEFAULT_BETWEEN_YEAR);
            endLimitCalendar.setTime(nowCalendar.getTime());
            endLimitCalendar.add(Calendar.YEAR, DEFAULT_BETWEEN_YEAR);
            startLimitCalendar.set(Calendar.MONTH, Calendar.JANUARY);
            startLimitCalendar.set(Calendar.DAY_OF_MONTH, 1);
            endLimitCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
            endLimitCalendar.set(Calendar.DAY_OF_MONTH,
                    getMaxDayByYearMonth(
                            endLimitCalendar.get(Calendar.YEAR),
                            endLimitCalendar.get(Calendar.MONTH) + 1));
        }
        // The wheels stop at minutes, so seconds and milliseconds are zeroed on every calendar.
        // before/after comparisons and the returned time then work at minute precision.
        nowCalendar.set(Calendar.SECOND, 0);
        nowCalendar.set(Calendar.MILLISECOND, 0);

        startLimitCalendar.set(Calendar.SECOND, 0);
        startLimitCalendar.set(Calendar.MILLISECOND, 0);
        endLimitCalendar.set(Calendar.SECOND, 0);
        endLimitCalendar.set(Calendar.MILLISECOND, 0);
        initWheelViewTime.set(Calendar.SECOND, 0);
        initWheelViewTime.set(Calendar.MILLISECOND, 0);

        // The order matters: updateYearList clamps the initial time and copies it into
        // pickerCalendar, and each later builder reads pickerCalendar to decide its range.
        updateYearList();
        updateMothList();
        updateDayList();
        updateHourList();
        updateMinuteList();
    }

    /**
     * Changing the year can change which months, days, hours and minutes are allowed. So each
     * finer list is rebuilt in turn, and pickerCalendar is recomputed before the next one, so each
     * builder compares against the already adjusted coarser fields.
     */
    private WheelView.OnItemSelectedListener yearListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerYearIndex = index;
            updateCurrentPicker();
            updateMothList();
            monthAdapter.setTitleList(monthList);
            monthWheelView.setCurrentItem(pickerMonthIndex);  // 强制重新选择
            updateCurrentPicker();
            updateDayList();
            dayAdapter.setTitleList(dayList);
            dayWheelView.setCurrentItem(pickerDayIndex);  // 强制重新选择
            updateCurrentPicker();
            updateHourList();
            hourAdapter.setTitleList(hourList);
            hourWheelView.setCurrentItem(pickerHourIndex);  // 强制重新选择
            updateCurrentPicker();
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);  // 强制重新选择
            updateCurrentPicker();
        }
    };

    /**
     * Same cascade as the year listener, starting from the day wheel.
     */
    private WheelView.OnItemSelectedListener monthListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerMonthIndex = index;
            updateCurrentPicker();
            updateDayList();
            dayAdapter.setTitleList(dayList);
            dayWheelView.setCurrentItem(pickerDayIndex);  // 强制重新选择
            updateCurrentPicker();
            updateHourList();
            hourAdapter.setTitleList(hourList);
            hourWheelView.setCurrentItem(pickerHourIndex);  // 强制重新选择
            updateCurrentPicker();
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);  // 强制重新选择
            updateCurrentPicker();
        }
    };

    /**
     * Rebuilds only the hour and minute wheels, recomputing pickerCalendar between them.
     */
    private WheelView.OnItemSelectedListener dayListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerDayIndex = index;
            updateCurrentPicker();
            updateHourList();
            hourAdapter.setTitleList(hourList);
            hourWheelView.setCurrentItem(pickerHourIndex);  // 强制重新选择
            updateCurrentPicker();
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);  // 强制重新选择
            updateCurrentPicker();
        }
    };

    /**
     * Only the minute range depends on the hour, so only that list is rebuilt.
     */
    private WheelView.OnItemSelectedListener hourListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerHourIndex = index;
            updateCurrentPicker();
            updateMinuteList();
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);  // 强制重新选择
            updateCurrentPicker();
        }
    };

    /**
     * No finer wheel depends on the minute; only pickerCalendar is refreshed.
     */
    private WheelView.OnItemSelectedListener minuteListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerMinuteIndex = index;
            updateCurrentPicker();
        }
    };

    /**
     * Rebuilds pickerCalendar from the five current indices, parsing each label back to a number.
     * It starts from initWheelViewTime so the zeroed seconds and milliseconds carry over.
     */
    private void updateCurrentPicker() {
        pickerCalendar.setTime(initWheelViewTime.getTime());
        pickerCalendar.set(Calendar.DAY_OF_MONTH, 1);   // 防止出现重复日期 eg：2.30
        int year = getIntegerFromString(yearList.get(pickerYearIndex));
        pickerCalendar.set(Calendar.YEAR, year);
        int month = getIntegerFromString(monthList.get(pickerMonthIndex)) - 1;
        pickerCalendar.set(Calendar.MONTH, month);
        // The day is capped at the month's length because a listener may call this before the day
        // list is rebuilt, e.g. day 31 left over after switching to month 4 becomes 30.
        int dayOfMonth = Math.min(
                getIntegerFromString(dayList.get(pickerDayIndex)),
                getMaxDayByYearMonth(year, month + 1));
        pickerCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        pickerCalendar.set(Calendar.HOUR_OF_DAY, getIntegerFromString(hourList.get(pickerHourIndex)));
        pickerCalendar.set(Calendar.MINUTE, getIntegerFromString(minuteList.get(pickerMinuteIndex)));
    }

    /**
     * Moves the initial time into the limits, then lists every year from the start year to the end
     * year and selects the initial year. It also seeds pickerCalendar, which the later builders
     * use as a fallback.
     */
    private void updateYearList() {
        // An out-of-range initial time becomes now when now lies in the range; otherwise it
        // becomes the limit it passed.
        if (initWheelViewTime.before(startLimitCalendar)) {
            if (isBetweenDate(nowCalendar, startLimitCalendar, endLimitCalendar)) {
                initWheelViewTime.setTime(nowCalendar.getTime());
            }else{
                initWheelViewTime.setTime(startLimitCalendar.getTime());
            }
        } else if (initWheelViewTime.after(endLimitCalendar)) {
            if (isBetweenDate(nowCalendar, startLimitCalendar, endLimitCalendar)) {
                initWheelViewTime.setTime(nowCalendar.getTime());
            }else{
                initWheelViewTime.setTime(endLimitCalendar.getTime());
            }
        }

        // The loop is inclusive, so start and end years 200 apart give 201 entries.
        int yearCount = endLimitCalendar.get(Calendar.YEAR) - startLimitCalendar.get(Calendar.YEAR);
        yearList.clear();
        int year = startLimitCalendar.get(Calendar.YEAR);
        for (int i = 0; i <= yearCount; i++) {
            int curYear = (year + i);
            yearList.add(curYear + getString(R.string.year));
            if (curYear == initWheelViewTime.get(Calendar.YEAR)) {
                pickerYearIndex = i;
            }
        }
        pickerCalendar.setTime(initWheelViewTime.getTime());
    }

    /**
     * Lists the months allowed for pickerCalendar's year and tries to keep the month that was
     * selected before.
     */
    private void updateMothList() {
        String oldMonth;
        // On the first build the list is empty, so the previous month is taken from pickerCalendar
        // instead.
        if (monthList.size() <= 0 || pickerMonthIndex >= monthList.size()) {
            oldMonth = getString(R.string.date_format_month, FormatUtils.getFormatNum2((pickerCalendar.get(Calendar.MONTH) + 1)));
        }else{
            oldMonth = monthList.get(pickerMonthIndex);
        }

        monthList.clear();
        // Start year: from the start month to 12, or to the end month when both limits share the
        // year. End year: 1 to the end month. Any other year: 1 to 12.
        if (isSameYear(pickerCalendar, startLimitCalendar)) {  //开始年
            int startMonth = startLimitCalendar.get(Calendar.MONTH) + 1;
            int endMonth = 12;
            if (isSameYear(startLimitCalendar, endLimitCalendar)) { // 同年
                endMonth = endLimitCalendar.get(Calendar.MONTH) + 1;
            }
            for (int i = startMonth; i <= endMonth; i++) {
                monthList.add(getString(R.string.date_format_month, FormatUtils.getFormatNum2(i)));
            }
            int pos = monthList.indexOf(oldMonth);
            pickerMonthIndex = pos < 0 ? 0 : pos;
        }else if (isSameYear(pickerCalendar, endLimitCalendar)) {    //截止年
            int endMonth = endLimitCalendar.get(Calendar.MONTH) + 1;
            for (int i = 1; i <= endMonth; i++) {
                monthList.add(getString(R.string.date_format_month, FormatUtils.getFormatNum2(i)));
            }
            int pos = monthList.indexOf(oldMonth);
            // When the old month is outside the end year, the latest allowed month is picked, e.g.
            // month 9 with an end in month 6 selects 6. The other branches fall back to the first
            // entry.
            pickerMonthIndex = pos < 0 ? monthList.size() - 1 : pos;
        }else{    // 中间年份
            for (int i = 1; i <= 12; i++) {
                monthList.add(getString(R.string.date_format_month, FormatUtils.getFormatNum2(i)));
            }
            int pos = monthList.indexOf(oldMonth);
            pickerMonthIndex = pos < 0 ? 0 : pos;
        }
    }

    /**
     * Lists the days allowed for pickerCalendar's month using the same start, end and middle rules
     * as the months, keeping the old day when it still appears.
     */
    private void updateDayList() {
        String oldDay;
        if (dayList.size() <= 0 || pickerDayIndex >= dayList.size()) {
            oldDay = getString(R.string.date_format_day, FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.DAY_OF_MONTH)));
        }else{
            oldDay = dayList.get(pickerDayIndex);
        }

        dayList.clear();
        if (isSameMonth(pickerCalendar, startLimitCalendar)) {  // 开始月份
            int startDay = startLimitCalendar.get(Calendar.DAY_OF_MONTH);
            // In the start month the list runs from the start day to that month's length, or only
            // to the end day when both limits share the month.
            int maxDayByYearMonth = getMaxDayByYearMonth(
                    startLimitCalendar.get(Calendar.YEAR),
                    startLimitCalendar.get(Calendar.MONTH) + 1);
            int endDay = maxDayByYearMonth;
            if (isSameMonth(startLimitCalendar, endLimitCalendar)) {    // 同一月
               endDay = endLimitCalendar.get(Calendar.DAY_OF_MONTH);
            }
            for (int i = startDay; i <= endDay; i++) {
                dayList.add(getString(R.string.date_format_day, FormatUtils.getFormatNum2(i)));
            }
            int pos = dayList.indexOf(oldDay);
            pickerDayIndex = pos < 0 ? 0 : pos;
        }else if (isSameMonth(pickerCalendar, endLimitCalendar)) {  // 截止月份
            int endDay = endLimitCalendar.get(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= endDay; i++) {
                dayList.add(getString(R.string.date_format_day, FormatUtils.getFormatNum2(i)));
            }
            int pos = dayList.indexOf(oldDay);
            // Falls back to the last day in the end month and to the first entry in the other
            // cases.
            pickerDayIndex = pos < 0 ? dayList.size() - 1 : pos;
        }else{  // 中间月份
            // A middle month lists its full length for pickerCalendar's year, e.g. 29 entries for
            // month 2 in a leap year.
            int days = getMaxDayByYearMonth(pickerCalendar.get(Calendar.YEAR), pickerCalendar.get(Calendar.MONTH) + 1);
            for (int i = 1; i <= days; i++) {
                dayList.add(getString(R.string.date_format_day, FormatUtils.getFormatNum2(i)));
            }
            int pos = dayList.indexOf(oldDay);
            pickerDayIndex = pos < 0 ? 0 : pos;
        }
    }

    /**
     * Hours 0–23, cut at the start hour on the start day and at the end hour on the end day; the
     * old hour is kept when still listed.
     */
    private void updateHourList() {
        String oldHour;
        if (hourList.size() <= 0 || pickerHourIndex >= hourList.size()) {
            oldHour = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.HOUR_OF_DAY));
        }else{
            oldHour = hourList.get(pickerHourIndex);
        }

        hourList.clear();
        if (isSameDay(pickerCalendar, startLimitCalendar)) {    // 开始天
            int startHour = startLimitCalendar.get(Calendar.HOUR_OF_DAY);
            int endHour = 23;
            if (isSameDay(startLimitCalendar, endLimitCalendar)) {   // 同一天
                endHour = endLimitCalendar.get(Calendar.HOUR_OF_DAY);
            }
            for (int i = startHour; i <= endHour; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }
            int pos = hourList.indexOf(oldHour);
            pickerHourIndex = pos < 0 ? 0 : pos;
        }else if (isSameDay(pickerCalendar, endLimitCalendar)) {    // 结束天
            int endHour = endLimitCalendar.get(Calendar.HOUR_OF_DAY);
            for (int i = 0; i <= endHour; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }
            int pos = hourList.indexOf(oldHour);
            pickerHourIndex = pos < 0 ? hourList.size() - 1 : pos;
        }else{  // 中间天
            for (int i = 0; i <= 23; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }
            int pos = hourList.indexOf(oldHour);
            pickerHourIndex = pos < 0 ? 0 : pos;
        }
    }

    /**
     * Minutes are limited only when both the day and the hour match a limit. Otherwise all 60 are
     * listed.
     */
    private void updateMinuteList() {
        String oldMinute;
        if (minuteList.size() <= 0 || pickerMinuteIndex >= minuteList.size()) {
            oldMinute = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.MINUTE));
        }else{
            oldMinute = minuteList.get(pickerMinuteIndex);
        }

        minuteList.clear();
        int posHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);
        // e.g. a start at hour 10, minute 30 on the picked day with hour 10 selected lists minutes
        // 30 to 59. Selecting hour 11 lists 0 to 59.
        if (isSameDay(pickerCalendar, startLimitCalendar) && posHour == startLimitCalendar.get(Calendar.HOUR_OF_DAY)) {    // 开始天、小时
            int startMinute = startLimitCalendar.get(Calendar.MINUTE);
            int endMinute = 59;
            if (isSameDay(startLimitCalendar, endLimitCalendar) && startLimitCalendar.get(Calendar.HOUR_OF_DAY) == endLimitCalendar.get(Calendar.HOUR_OF_DAY)) {   // 同一天、同一小时
                endMinute = endLimitCalendar.get(Calendar.MINUTE);
            }
            for (int i = startMinute; i <= endMinute; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }
            int pos = minuteList.indexOf(oldMinute);
            pickerMinuteIndex = pos < 0 ? 0 : pos;
        }else if (isSameDay(pickerCalendar, endLimitCalendar) && posHour == endLimitCalendar.get(Calendar.HOUR_OF_DAY)) {    // 结束天、小时
            int endMinute = endLimitCalendar.get(Calendar.MINUTE);
            for (int i = 0; i <= endMinute; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }
            int pos = minuteList.indexOf(oldMinute);
            pickerMinuteIndex = pos < 0 ? minuteList.size() - 1 : pos;
        }else{  // 中间天、小时
            for (int i = 0; i <= 59; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }
            int pos = minuteList.indexOf(oldMinute);
            pickerMinuteIndex = pos < 0 ? 0 : pos;
        }
    }

    /**
     * Recomputes pickerCalendar from the current indices before formatting, so the string always
     * matches what the wheels show.
     */
    @Override
    protected String getPickerTimeString() {
        updateCurrentPicker();  // 重新获取数据
        return dateFormat.format(pickerCalendar.getTimeInMillis());
    }

    /**
     * Same recomputation as getPickerTimeString, returning epoch milliseconds whose seconds and
     * milliseconds are zero.
     */
    @Override
    protected long getPickerTime() {
        updateCurrentPicker();  // 重新获取数据
        return pickerCalendar.getTimeInMillis();
    }

}
