/*
 * Base half-height panel for wheel-based date pickers. It inflates a shared frame with cancel,
 * clear and confirm buttons, inflates the subclass's wheel layout into its container, and then
 * lets the subclass wire the wheels. Callers set the initial time, limit times, clear visibility
 * and confirm text before the panel shows. The button listener reports onClear or onConfirm
 * through TimePickerDialogCallback and closes the activity in every case. Subclasses supply the
 * selected time as text and millis, and set isInitDateSuc once their wheel data is ready, which
 * gates the confirm callback.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;

import java.util.Calendar;

public abstract class BasePanelDatePickerFragment extends BasePanelHalfFragment{

    private TextView tvCancel;
    private TextView tvClear;
    private TextView tvConfirm;

    /**
     * These patterns are read from resources when the class loads, so TaltevoApp's context must
     * already exist before this class is first touched.
     */
    public static final String PATTERN_MONTH_DAY_DAYOFWEEK = TaltevoApp.getContext().getString(R.string.date_format_mmddE_cn);
    public static final String PATTERN_DATE = TaltevoApp.getContext().getString(R.string.date_format_yyyyMMdd_cn);
    public static final String PATTERN_DETAIL_TIME = TaltevoApp.getContext().getString(R.string.date_format_yyyyMMdd_HHmm_cn);

    protected Long initialPickerTime;                 //WheelView 初始化的时间
    /**
     * PanelDatePickerFragment0 treats zero in either limit as no limit on that side and derives
     * the missing bound itself.
     */
    protected long startLimitTime;          //WheelView 起始时间限制
    protected long endLimitTime;            //WheelView 结束时间限制

    private boolean showClear;
    private String confirmText;

    /**
     * Stays false until the subclass finishes loading its wheel data; while false, confirm closes
     * the panel without calling onConfirm.
     */
    protected boolean isInitDateSuc;       //wheelview 数据是否初始化成功

    public void setInitialPickerTime(Long time){
        this.initialPickerTime = time;
    }

    /**
     * Can be called before the views exist: the flag is stored and initViews applies it once
     * tvClear is found, and after that the visibility changes at once.
     */
    public void showClear(boolean showClear){
        this.showClear = showClear;
        if(tvClear != null){
            tvClear.setVisibility(this.showClear ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Text that Utils.isNullString rejects is ignored and the previous text stays; otherwise the
     * text is stored and shown immediately if the view already exists.
     */
    public void setConfirmText(String text){
        if(Utils.isNullString(text))
            return;

        this.confirmText = text;

        if(tvConfirm != null)
            tvConfirm.setText(this.confirmText);
    }

    public void setStartLimitTime(long startLimitTime) {
        this.startLimitTime = startLimitTime;
    }

    public void setEndLimitTime(long endLimitTime) {
        this.endLimitTime = endLimitTime;
    }

    protected int getIntegerFromString(String string){
        return DateUtils.getIntegerFromString(string);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_layout_panel_picker_base;
    }

    @Override
    protected void initViews() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(mildClickListener);

        tvClear = (TextView) findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(mildClickListener);
        // Re-applies any flag that was set before the views were created.
        showClear(this.showClear);

        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(mildClickListener);
        // Falls back to the confirm string resource when no custom text was given.
        if(Utils.isNullString(confirmText)){
            confirmText = getString(R.string.confirm);
        }
        setConfirmText(confirmText);

        FrameLayout layoutWheelContainer = (FrameLayout) findViewById(R.id.layout_wheel_container);
        // The wheel layout must be attached before initWheelLayout runs, because the subclass
        // looks up its wheels with findViewById on the inflated views.
        LayoutInflater.from(getContext()).inflate(getWheelLayoutId(), layoutWheelContainer, true);

        initWheelLayout();
    }

    protected abstract int getWheelLayoutId();

    protected abstract void initWheelLayout();

    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return null;
    }

    protected abstract String getPickerTimeString();

    protected abstract long getPickerTime();

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_cancel) {
                // Cancel closes without notifying the callback.
                closeActivity();

            } else if (i == R.id.tv_clear) {
                if (timePickerDialogCallback != null){
                    timePickerDialogCallback.onClear();
                }
                closeActivity();

            } else if (i == R.id.tv_confirm) {
                // A tap before the wheel data is ready closes the panel with no result, so the
                // subclass getters are only called once their lists are populated.
                if (timePickerDialogCallback != null && isInitDateSuc) {
                    timePickerDialogCallback.onConfirm(getPickerTimeString(), getPickerTime());
                }
                closeActivity();

            }
        }
    };

    //callback
    private TimePickerDialogCallback timePickerDialogCallback;
    public void setTimePickerDialogCallback(TimePickerDialogCallback timePickerDialogCallback) {
        this.timePickerDialogCallback = timePickerDialogCallback;
    }


    // ---------------------------------Calendar Method-----------------------------
    protected int daysBetween(Calendar smdate, Calendar bdate) {
        return DateUtils.daysBetween(smdate, bdate);
    }

    protected boolean isSameYear(Calendar c1, Calendar c2){
        return DateUtils.isSameYear(c1, c2);
    }

    protected boolean isSameMonth(Calendar c1, Calendar c2){
        return DateUtils.isSameMonth(c1, c2);
    }
    protected boolean isSameDay(Calendar c1, Calendar c2){
        return DateUtils.isSameDay(c1, c2);
    }

    protected int getMaxDayByYearMonth(int year, int month){
        return DateUtils.getMaxDayByYearMonth(year, month);
    }

    /**
     * Both ends are inclusive: with start 09:00 and end 17:00, a nowDate of exactly 17:00 returns
     * true and 17:01 returns false.
     */
    protected boolean isBetweenDate(Calendar nowDate, Calendar startDate, Calendar endDate){

        //startDate <= nowDate <= endDate
        if(nowDate.before(startDate) || nowDate.after(endDate)){
            return false;
        }
        return true;
    }
}
