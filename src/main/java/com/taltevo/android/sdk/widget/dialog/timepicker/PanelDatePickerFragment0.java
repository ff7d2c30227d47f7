/*
 * Three-wheel picker for day, hour and minute within a start/end window. initWheelData hides the
 * wheels and computes the window and the three label lists on the app thread pool; the completion
 * listener then fills the adapters and sets isInitDateSuc. Choosing a day rebuilds the hour and
 * minute lists, and choosing an hour rebuilds the minute list, so the first and last days and
 * hours of the window offer only times inside it. updateCurrentPicker turns the three wheel
 * indexes back into pickerCalendar, which feeds the confirmed text and millis.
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

/**
 * 日期、小时、分钟三列滚轮的时间选择面板
 */
public class PanelDatePickerFragment0 extends BasePanelDatePickerFragment{

    private WheelView dateWheelView;
    private WheelView hourWheelView;
    private WheelView minuteWheelView;
    private WheelAdapter dateAdapter;
    private WheelAdapter hourAdapter;
    private WheelAdapter minuteAdapter;
    private View layoutWheel;

    /**
     * Used to derive whichever limit the caller left at zero.
     */
    private static final int DEFAULT_BETWEEN_DAY = 730;    // 限制时间之间的间隔默认2年

    private Calendar nowCalendar;                       //记录当前时间
    private Calendar initWheelViewTime;                 //WheelView 初始化的时间
    private Calendar startLimitCalendar;   //WheelView 起始时间限制
    private Calendar endLimitCalendar;   //WheelView 结束时间限制

    /**
     * Rebuilt from initWheelViewTime and the three indexes on every updateCurrentPicker call, so
     * it is derived state rather than an independent selection.
     */
    private Calendar pickerCalendar = Calendar.getInstance(Locale.CHINA);

    private List<String> dateList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();

    private int initDateIndex; //wheelview 初始化日期索引

    /**
     * Indexes into dateList, hourList and minuteList; the hour and minute indexes are resolved
     * again each time their lists are rebuilt.
     */
    private int pickerDateIndex;
    private int pickerHourIndex;
    private int pickerMinuteIndex;

    /**
     * Used both for the date wheel labels and for getPickerTimeString.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_MONTH_DAY_DAYOFWEEK);

    private WheelView.OnItemSelectedListener dateListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerDateIndex = index;

            //联动
            updateCurrentPicker();

            // updateCurrentPicker ran first so that updateHourList compares the newly chosen day
            // against the limits; the old hour index is still valid for the old list at that
            // point.
            updateHourList();

            // 刷新小时设置
            hourAdapter.setTitleList(hourList);
            hourWheelView.setCurrentItem(pickerHourIndex);

            // Refresh again so the minute list is built with the hour that may have just been
            // clamped.
            updateCurrentPicker();

            updateMinuteList();

            // 刷新分钟设置
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);

            // The final refresh records the minute that may have just been clamped.
            updateCurrentPicker();
        }
    };

    private WheelView.OnItemSelectedListener hourListener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            pickerHourIndex = index;

            //联动
            updateCurrentPicker();

            // The minute list changes with the hour only in the limit hour of a limit day; other
            // hours keep 00–59.
            updateMinuteList();

            // 刷新分钟设置
            minuteAdapter.setTitleList(minuteList);
            minuteWheelView.setCurrentItem(pickerMinuteIndex);

            updateCurrentPicker();
        }
    };

    private WheelView.OnItemSelectedListener minuteListener = new WheelView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(int index) {
            pickerMinuteIndex = index;

            //联动
            updateCurrentPicker();
        }
    };


    public static BasePanelHalfFragment.Builder newBuilder() {
        BasePanelHalfFragment.Builder builder = new Builder();
        builder.setPanelClassName(PanelDatePickerFragment0.class.getName());
        return builder;
    }

    @Override
    protected int getWheelLayoutId() {
        return R.layout.fragment_layout_panel_picker_0;
    }

    @Override
    protected void initWheelLayout() {
        dateWheelView = (WheelView) findViewById(R.id.picker_date);
        dateAdapter = new WheelAdapter();
        dateWheelView.setOnItemSelectedListener(dateListener);
        dateWheelView.setAdapter(dateAdapter);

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

    @Override
    protected String getPickerTimeString() {
        updateCurrentPicker();
        return dateFormat.format(pickerCalendar.getTimeInMillis());
    }

    @Override
    protected long getPickerTime() {
        updateCurrentPicker();
        return pickerCalendar.getTimeInMillis();
    }

    private void updateCurrentPicker() {
        // The day wheel is an offset from initWheelViewTime: with initDateIndex 730 and
        // pickerDateIndex 732 the date lands two days after the initial time. Seconds stay zero
        // because initListData cleared them on initWheelViewTime.
        pickerCalendar.setTime(initWheelViewTime.getTime());
        pickerCalendar.add(Calendar.DAY_OF_YEAR, pickerDateIndex - initDateIndex);
        // Hour and minute come from the label text rather than the index, because lists on limit
        // days do not start at zero: on a start day beginning at 14:00, index 0 means hour 14.
        pickerCalendar.set(Calendar.HOUR_OF_DAY, getIntegerFromString(hourList.get(pickerHourIndex)));
        pickerCalendar.set(Calendar.MINUTE, getIntegerFromString(minuteList.get(pickerMinuteIndex)));
    }

    /**
     * 初始化滚轮日期数据
     */
    private void initWheelData(){
        // Hidden while the lists are computed off the main thread, then faded in by the completion
        // listener.
        layoutWheel.setVisibility(View.INVISIBLE);
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
            @Override
            public Void run(ThreadPool.JobContext jc) {
                initListData();
                return null;
            }
        }, new FutureListener<Void>() {
            @Override
            public void onFutureDone(Future<Void> future) {
                layoutWheel.setVisibility(View.VISIBLE);
                layoutWheel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));

                // setCurrentItem uses the indexes left by initListData, which point at the initial
                // or clamped time.
                dateAdapter.setTitleList(dateList);
                dateWheelView.setCurrentItem(pickerDateIndex);

                hourAdapter.setTitleList(hourList);
                hourWheelView.setCurrentItem(pickerHourIndex);

                minuteAdapter.setTitleList(minuteList);
                minuteWheelView.setCurrentItem(pickerMinuteIndex);

                // Only from this point on does confirm deliver a result.
                isInitDateSuc = true;
            }
        }, true);
    }

    /**
     * Synchronized on the fragment instance, so two overlapping runs of the job cannot interleave
     * their writes to the shared calendars and lists.
     */
    private synchronized void initListData(){

        nowCalendar = Calendar.getInstance(Locale.CHINA);
        initWheelViewTime = Calendar.getInstance(Locale.CHINA);
        // A null or non-positive initial time leaves the wheels opening at the current time.
        if(initialPickerTime != null && initialPickerTime > 0){
            initWheelViewTime.setTimeInMillis(initialPickerTime);
        }

        startLimitCalendar = Calendar.getInstance(Locale.CHINA);
        endLimitCalendar = Calendar.getInstance(Locale.CHINA);

        // 1.根据startLimitTime和endLimitTime是否为0，给时间限制赋值
        if (startLimitTime != 0 && endLimitTime != 0) {

            // A reversed window collapses to the single instant endLimitTime.
            if (startLimitTime > endLimitTime)
                startLimitTime = endLimitTime;

            Date startDate = new Date(startLimitTime);
            Date endDate = new Date(endLimitTime);

            startLimitCalendar.setTime(startDate);
            endLimitCalendar.setTime(endDate);

        } else if (startLimitTime != 0) {
            // With only a start limit, the end is 730 days after the later of start and now, moved
            // to 23:59 of that day; for example, a start ten days ago gives an end of now plus 730
            // days.
            Date startDate = new Date(startLimitTime);

            startLimitCalendar.setTime(startDate);

            if (startLimitCalendar.after(nowCalendar)) {
                endLimitCalendar.setTime(startDate);
                //向后推2年
                endLimitCalendar.add(Calendar.DAY_OF_YEAR, DEFAULT_BETWEEN_DAY);
            } else {
                endLimitCalendar.setTime(nowCalendar.getTime());
                //向后推2年
                endLimitCalendar.add(Calendar.DAY_OF_YEAR, DEFAULT_BETWEEN_DAY);
            }

            endLimitCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endLimitCalendar.set(Calendar.MINUTE, 59);

        } else if (endLimitTime != 0) {
            // With only an end limit, the start mirrors that case: 730 days before the earlier of
            // end and now, at 00:00.
            Date endDate = new Date(endLimitTime);

            endLimitCalendar.setTime(endDate);

            if (endLimitCalendar.before(nowCalendar)) {
                startLimitCalendar.setTime(endDate);
                //向前推2年
                startLimitCalendar.add(Calendar.DAY_OF_YEAR, -DEFAULT_BETWEEN_DAY);
            } else {
                startLimitCalendar.setTime(nowCalendar.getTime());
                //向前推2年
                startLimitCalendar.add(Calendar.DAY_OF_YEAR, -DEFAULT_BETWEEN_DAY);
            }

            startLimitCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startLimitCalendar.set(Calendar.MINUTE, 0);

        } else {
            // With no limits, the window runs from 00:00 730 days ago to 23:59 730 days ahead.
            startLimitCalendar.setTime(nowCalendar.getTime());
            startLimitCalendar.add(Calendar.DAY_OF_YEAR, -DEFAULT_BETWEEN_DAY);

            endLimitCalendar.setTime(nowCalendar.getTime());
            endLimitCalendar.add(Calendar.DAY_OF_YEAR, DEFAULT_BETWEEN_DAY);

            startLimitCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startLimitCalendar.set(Calendar.MINUTE, 0);

            endLimitCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endLimitCalendar.set(Calendar.MINUTE, 59);
        }

        // Seconds and milliseconds are cleared on all four calendars so that before/after checks
        // work at whole-minute precision; a start at 10:00:30 would otherwise make an initial time
        // of 10:00 count as before the start.
        nowCalendar.set(Calendar.SECOND, 0);
        nowCalendar.set(Calendar.MILLISECOND, 0);

        startLimitCalendar.set(Calendar.SECOND, 0);
        startLimitCalendar.set(Calendar.MILLISECOND, 0);

        endLimitCalendar.set(Calendar.SECOND, 0);
        endLimitCalendar.set(Calendar.MILLISECOND, 0);

        initWheelViewTime.set(Calendar.SECOND, 0);
        initWheelViewTime.set(Calendar.MILLISECOND, 0);

        // updateDateList settles initWheelViewTime and copies it into pickerCalendar, which both
        // list builders read, so it must run first.
        updateDateList();
        updateHourList();
        updateMinuteList();

    }

    /**
     * 更新日期列表
     */
    private void updateDateList(){
        Date startLimitDate = startLimitCalendar.getTime();

        // The list gets betweenDay + 1 entries, one for each day from the start limit through the
        // end limit.
        int betweenDay = daysBetween(startLimitCalendar, endLimitCalendar);

        //限制初始化时间
        if (initWheelViewTime.before(startLimitCalendar)) {

            // An initial time outside the window moves to now when now lies inside it; otherwise
            // it moves to the nearer bound, which is the start here and the end in the branch
            // below.
            if(isBetweenDate(nowCalendar, startLimitCalendar, endLimitCalendar)){
                //当前时间在开始时间和限制时间之间
                initWheelViewTime.setTime(nowCalendar.getTime());

            }else{
                //默认为开始时间
                initWheelViewTime.setTime(startLimitCalendar.getTime());
            }

        } else if (initWheelViewTime.after(endLimitCalendar)) {

            if(isBetweenDate(nowCalendar, startLimitCalendar, endLimitCalendar)){
                //当前时间在开始时间和限制时间之间
                initWheelViewTime.setTime(nowCalendar.getTime());

            }else{
                //默认为结束时间
                initWheelViewTime.setTime(endLimitCalendar.getTime());
            }
        }

        dateList.clear();
        Calendar dayCalendar = Calendar.getInstance(Locale.CHINA);
        dayCalendar.setTime(startLimitDate);
        // Each pass resets dayCalendar to the start date and adds i days, so entry i is the start
        // plus i days: with a start on the 1st and betweenDay 2, the list covers the 1st, 2nd and
        // 3rd.
        for(int i = 0; i <= betweenDay; i++){

            //根据开始日期和偏移天数得到当天日期
            dayCalendar.add(Calendar.DAY_OF_YEAR, i);
            if (isSameDay(dayCalendar, nowCalendar)) {
                // Today's entry gets the fixed label 今天 instead of a formatted date.
                dateList.add("今天");
            } else {
                //将某天添加到天数列表中
                dateList.add(dateFormat.format(dayCalendar.getTimeInMillis()));
            }

            //找到初始化时间在日期列表中的位置
            if(isSameDay(dayCalendar, initWheelViewTime)){
                // If no entry matches, initDateIndex keeps its previous value, which is 0 on the
                // first run.
                initDateIndex = i;
            }
            //重置
            dayCalendar.setTime(startLimitDate);
        }

        pickerCalendar.setTime(initWheelViewTime.getTime());
        // The date wheel opens on the initial day.
        pickerDateIndex = initDateIndex;
    }

    /**
     * 更新小时列表
     */
    private void updateHourList(){

        String text;
        // The previous selection is kept as text so that the same hour stays selected if it
        // survives the rebuild; on the first run the list is empty, so the hour comes from
        // pickerCalendar.
        if(hourList.size() > 0 && pickerHourIndex < hourList.size()) {
            text = hourList.get(pickerHourIndex);
        }else{
            text = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.HOUR_OF_DAY));
        }

        hourList.clear();

        // This branch is tested first, so a window that starts and ends on the same day is handled
        // here, with both ends limited.
        if(isSameDay(pickerCalendar, startLimitCalendar)){

            //时间在开始限制的那天
            int startHour = startLimitCalendar.get(Calendar.HOUR_OF_DAY);

            int endHour = 23;
            if(isSameDay(startLimitCalendar, endLimitCalendar)){
                //开始限制和结束限制在同一天
                endHour = endLimitCalendar.get(Calendar.HOUR_OF_DAY);
            }

            for(int i = startHour; i <= endHour; i++){
                hourList.add(FormatUtils.getFormatNum2(i));
            }

            // If the remembered hour is no longer in the list, the earliest allowed hour is
            // chosen.
            pickerHourIndex = hourList.indexOf(text);
            if(pickerHourIndex < 0)
                pickerHourIndex = 0;

        }else if(isSameDay(pickerCalendar, endLimitCalendar)){
            //时间在结束限制的那天
            int endHour = endLimitCalendar.get(Calendar.HOUR_OF_DAY);

            for (int i = 0; i <= endHour; i++) {
                hourList.add(FormatUtils.getFormatNum2(i));
            }

            pickerHourIndex = hourList.indexOf(text);
            // On the end day a missing hour falls back to the latest allowed one: with the end at
            // 15:30 and hour 20 remembered, the list is 00–15 and index 15 is chosen.
            if (pickerHourIndex < 0)
                pickerHourIndex = hourList.size() - 1;

        }else {

            //时间在结束和开始中间
            for(int i = 0; i <= 23; i++){
                hourList.add(FormatUtils.getFormatNum2(i));
            }

            pickerHourIndex = hourList.indexOf(text);
            if(pickerHourIndex < 0)
                pickerHourIndex = 0;
        }
    }

    /**
     * 更新分钟列表
     */
    private void updateMinuteList(){
        String text;
        if (minuteList.size() > 0 && pickerMinuteIndex < minuteList.size()) {
            text = minuteList.get(pickerMinuteIndex);
        } else {
            text = FormatUtils.getFormatNum2(pickerCalendar.get(Calendar.MINUTE));
        }

        minuteList.clear();

        int currentHour = pickerCalendar.get(Calendar.HOUR_OF_DAY);

        // Minutes are trimmed only in the limit hour of a limit day; every other hour offers
        // 00–59.
        if(isSameDay(pickerCalendar, startLimitCalendar) && currentHour == startLimitCalendar.get(Calendar.HOUR_OF_DAY)){

            //时间在开始限制的那个小时
            int startMinute = startLimitCalendar.get(Calendar.MINUTE);

            int endMinute = 59;
            // Start and end in the same hour of the same day, for example 10:15 to 10:40, give the
            // minutes 15–40.
            if(isSameDay(startLimitCalendar, endLimitCalendar) && startLimitCalendar.get(Calendar.HOUR_OF_DAY) == endLimitCalendar.get(Calendar.HOUR_OF_DAY)){
                //同一天且同一个小时
                endMinute = endLimitCalendar.get(Calendar.MINUTE);
            }

            for (int i = startMinute; i <= endMinute; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }

            pickerMinuteIndex = minuteList.indexOf(text);
            if (pickerMinuteIndex < 0)
                pickerMinuteIndex = 0;

        }else if(isSameDay(pickerCalendar, endLimitCalendar) && currentHour == endLimitCalendar.get(Calendar.HOUR_OF_DAY)){
            //时间在结束限制的那个小时
            int endMinute = endLimitCalendar.get(Calendar.MINUTE);

            for (int i = 0; i <= endMinute; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }

            // Falls back to the latest allowed minute, just as updateHourList does for hours on
            // the end day.
            pickerMinuteIndex = minuteList.indexOf(text);
            if (pickerMinuteIndex < 0)
                pickerMinuteIndex = minuteList.size() - 1;
        } else {

            //时间在结束和开始中间
            for (int i = 0; i <= 59; i++) {
                minuteList.add(FormatUtils.getFormatNum2(i));
            }

            pickerMinuteIndex = minuteList.indexOf(text);
            if (pickerMinuteIndex < 0)
                pickerMinuteIndex = 0;
        }
    }

}
