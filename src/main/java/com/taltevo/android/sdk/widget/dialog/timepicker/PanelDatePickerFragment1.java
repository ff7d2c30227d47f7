package com.taltevo.android.sdk.widget.dialog.timepicker;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 年、月、日三列滚轮的日期选择面板: the year-month-day-hour-minute panel with the hour and minute
 * wheels hidden (they keep the initial time of day), reporting the date as PATTERN_DATE text.
 */
public class PanelDatePickerFragment1 extends PanelDatePickerFragment2 {

    public static BasePanelHalfFragment.Builder newBuilder() {
        return new BasePanelHalfFragment.Builder().setPanelClassName(PanelDatePickerFragment1.class.getName());
    }

    @Override
    protected int getWheelLayoutId() {
        return R.layout.fragment_layout_panel_picker_1;
    }

    @Override
    protected String getPickerTimeString() {
        return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).format(getPickerTime());
    }
}
