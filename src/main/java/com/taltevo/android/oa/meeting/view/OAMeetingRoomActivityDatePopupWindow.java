/*
 * Shows a full-screen-width popup with a calendar for picking a meeting-room booking date, limited
 * to a minimum and maximum day. Building the popup inflates the layout, wires the listeners, then
 * pushes the min, max, current and selected calendars into the calendar view through initData.
 * Each public setter reruns initData so the view follows the new value. Picking a different day,
 * tapping the title or background, or tapping the today label closes the popup. The dismiss
 * handler then passes the calendar's current and selected dates to the OnDismissListener.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.decorators.MeetingBgDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingSelectedDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingTodayDecorator;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;

/**
 * 会议室预定的选择日期的弹窗
 */

public class OAMeetingRoomActivityDatePopupWindow {

    private View mRoot;
    private PopupWindow mOAMeetingPopupWindow;
    private TextView mTvOAMeetingRoomDateTitle;
    private TextView mTvOAMeetingRoomToday;
    private MaterialCalendarView mMcvOAMeetingRoomMonthly;
    private FrameLayout mTabBackground;

    private Activity activity;
    private ViewGroup parent;
    private Calendar minCalendar, maxCalendar;
    /**
     * crtCaLendar picks which month is shown and the title text. sltCalendar is the highlighted
     * day, and the date-change listener compares a new pick against it.
     */
    private Calendar crtCaLendar, sltCalendar;

    private OnDateSelectListener mOnDateSelectListener;
    private OnDismissListener mOnDismissListener;

    /**
     * Shared by updateSelectedDate, the date-change listener and the today click: each one gives
     * it a date and then calls invalidateDecorators so the highlight is redrawn.
     */
    private MeetingSelectedDecorator decorator = new MeetingSelectedDecorator();

    /**
     * The range runs from DateHelper.getCurrentCalendar() to DateHelper.getMaximumCalendar(), and
     * the same Calendar object serves as both the current and the selected date.
     */
    public OAMeetingRoomActivityDatePopupWindow(Activity activity, ViewGroup parent, Calendar crtCaLendar) {
        this.activity = activity;
        this.parent = parent;
        this.minCalendar = DateHelper.getCurrentCalendar();
        this.maxCalendar = DateHelper.getMaximumCalendar();
        this.crtCaLendar = crtCaLendar;
        this.sltCalendar = crtCaLendar;

        initialize();
    }

    public OAMeetingRoomActivityDatePopupWindow(
            Activity activity, ViewGroup parent, Calendar minCalendar,
            Calendar maxCalendar, Calendar crtCaLendar, Calendar sltCalendar) {

        this.activity = activity;
        this.parent = parent;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        this.crtCaLendar = crtCaLendar;
        this.sltCalendar = sltCalendar;

        initialize();
    }

    public void setMinCalendar(Calendar minCalendar) {
        this.minCalendar = minCalendar;
        initData();
    }

    public void setMaxCalendar(Calendar maxCalendar) {
        this.maxCalendar = maxCalendar;
        initData();
    }

    public void setCurrentCalendar(Calendar currentCalendar) {
        this.crtCaLendar = currentCalendar;
        initData();
    }

    public void setSelectedCalendar(Calendar selectedCalendar) {
        this.sltCalendar = selectedCalendar;
        initData();
    }

    /**
     * initView must come first, because initListener and initData both use the views it looks up.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Passing parent with attachToRoot false gives mRoot layout params without adding it to
        // parent, so refreshPopupWindowHeight can later read and resize them.
        mRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oa_meeting_room_activity_date, parent, false);

        mOAMeetingPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent, non-null background, together with the focusable and outside-touchable
        // flags, lets taps outside and the back key close the window.
        mOAMeetingPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mOAMeetingPopupWindow.setOutsideTouchable(true);
        mOAMeetingPopupWindow.setTouchable(true);
        mOAMeetingPopupWindow.setFocusable(true);
        // Style 0 turns off the show and dismiss animations.
        mOAMeetingPopupWindow.setAnimationStyle(0);

        mTvOAMeetingRoomDateTitle = mRoot.findViewById(R.id.tv_oa_meeting_room_date_title);
        mTvOAMeetingRoomToday = mRoot.findViewById(R.id.tv_oa_meeting_room_today);
        mMcvOAMeetingRoomMonthly = mRoot.findViewById(R.id.mcv_oa_meeting_room_monthly);
        mTabBackground = mRoot.findViewById(R.id.fl_tab_background);

        mMcvOAMeetingRoomMonthly.setTopbarVisible(false);
        mMcvOAMeetingRoomMonthly.setTileHeight(StaticUtils.dpToPixel(40));
        mMcvOAMeetingRoomMonthly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // This first setup uses WEEKS mode; initData commits MONTHS mode over it, so the view
        // stays in weekly mode only when min, max or current is null.
        mMcvOAMeetingRoomMonthly.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(minCalendar)
                .setMaximumDate(maxCalendar)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .commit();
        // Days outside the min and max range are still drawn, not hidden.
        mMcvOAMeetingRoomMonthly.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
        MeetingTodayDecorator decorator = new MeetingTodayDecorator();
        mMcvOAMeetingRoomMonthly.addDecorators(meetingBgDecorator(), decorator, this.decorator);
    }

    /**
     * Expects a non-null date, since getTimeInMillis is called on it; so initData relies on
     * sltCalendar being set even though it does not check it.
     */
    private void updateSelectedDate(Calendar date) {
        mMcvOAMeetingRoomMonthly.setSelectedDate(date);
        decorator.setDate(new Date(date.getTimeInMillis()));
        mMcvOAMeetingRoomMonthly.invalidateDecorators();
        updateTodayUI(date);
    }

    private void updateTodayUI(Calendar calendar) {
        boolean sameMonth = DateHelper.isSampleMonth(System.currentTimeMillis(), calendar.getTimeInMillis());
        // INVISIBLE, not GONE, keeps the label's space, so the layout does not shift when it
        // toggles.
        mTvOAMeetingRoomToday.setVisibility(sameMonth ? View.INVISIBLE : View.VISIBLE);
    }

    private MeetingBgDecorator meetingBgDecorator() {
        // Screen width minus a 9dp margin on each side, split across seven day columns. For
        // example, a 1080 px screen at 3x density gives (1080 - 27 * 2) / 7 = 146 px after integer
        // division.
        int cellWidth = (StaticUtils.getDisplayWidth() - (StaticUtils.dpToPixel(9) * 2)) / 7;
        MeetingBgDecorator decorator = new MeetingBgDecorator(activity);
        decorator.setWidth(cellWidth);
        return decorator;
    }

    private void initListener() {
        mTvOAMeetingRoomDateTitle.setOnClickListener(listener);
        mTvOAMeetingRoomToday.setOnClickListener(listener);
        mTabBackground.setOnClickListener(listener);
        // On paging to another month, the title is rewritten only when the formatted date differs
        // from it, and the today label is re-evaluated for that month.
        mMcvOAMeetingRoomMonthly.setOnMonthChangedListener((widget, date) -> {
            if (date != null && date.getDate() != null) {
                String dateStr = DateHelper.getStrByDate(date.getDate());
                String title = mTvOAMeetingRoomDateTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title) || !dateStr.equals(title)) {
                    mTvOAMeetingRoomDateTitle.setText(dateStr);
                }

                updateTodayUI(date.getCalendar());
            }
        });
        // The highlight always moves to the tapped day. Only a day that differs by Calendar.equals
        // from sltCalendar is stored and closes the popup, so tapping the already-selected day
        // leaves it open.
        mMcvOAMeetingRoomMonthly.setOnDateChangedListener((widget, date, selected) -> {
            decorator.setDate(date.getDate());
            mMcvOAMeetingRoomMonthly.invalidateDecorators();
            Calendar calendar = date.getCalendar();
            if (sltCalendar == null || !sltCalendar.equals(calendar)) {
                sltCalendar = calendar;
                updateTodayUI(sltCalendar);
                dismiss();
            }
        });
        // Cancels pending requests tagged with this object's toString(), then, if a listener is
        // set, reports the month being shown and the day the calendar has selected.
        mOAMeetingPopupWindow.setOnDismissListener(() -> {
            RestRequestManager.cancelAll(this.toString());
            if (mOnDismissListener != null) {
                Calendar currentDate = mMcvOAMeetingRoomMonthly.getCurrentDate().getCalendar();
                Calendar selectedDate = mMcvOAMeetingRoomMonthly.getSelectedDate().getCalendar();
                mOnDismissListener.onDismiss(currentDate, selectedDate);
            }
        });
    }

    /**
     * The title and the background behave the same way: both fold the arrow and close. The today
     * label selects minCalendar and moves the view to it before closing.
     */
    private MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_oa_meeting_room_date_title || v.getId() == R.id.fl_tab_background) {
                updateArrow(false);
                dismiss();
            } else if (v.getId() == R.id.tv_oa_meeting_room_today) {
                // The label jumps to minCalendar, the start of the range; with the three-argument
                // constructor that is DateHelper.getCurrentCalendar().
                updateSelectedDate(minCalendar);
                mMcvOAMeetingRoomMonthly.setCurrentDate(minCalendar);
                decorator.setDate(new Date(minCalendar.getTimeInMillis()));
                mMcvOAMeetingRoomMonthly.invalidateDecorators();
                dismiss();
            }
        }
    };

    /**
     * Skipped until min, max and current are all non-null. After a run, the view shows
     * crtCaLendar's month, highlights sltCalendar, titles itself from crtCaLendar and shows the
     * unfold arrow.
     */
    private void initData() {
        if (minCalendar != null && maxCalendar != null && crtCaLendar != null) {
            mMcvOAMeetingRoomMonthly.state().edit()
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .setMinimumDate(minCalendar)
                    .setMaximumDate(maxCalendar)
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .commit();
            mMcvOAMeetingRoomMonthly.setCurrentDate(crtCaLendar);
            updateSelectedDate(sltCalendar);
            mTvOAMeetingRoomDateTitle.setText(DateHelper.getStrByDate(crtCaLendar.getTime()));
            updateArrow(true);
        }
    }

    /**
     * y is the anchor's bottom edge on screen. For example, an anchor with top 200 and height 120
     * on a 1920 px display gives y = 320 and a popup 1600 px tall, filling the rest of the screen.
     * Calls made while the popup is already showing do nothing.
     */
    public void showAsDropDown(View anchor) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + anchor.getHeight();

            refreshPopupWindowHeight(y);
            mOAMeetingPopupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * yoff is added to y as well, so the popup's height shrinks by the same amount it is pushed
     * down.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + yoff + anchor.getHeight();

            refreshPopupWindowHeight(y);
            mOAMeetingPopupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * The height is measured from the parent's screen top plus y; gravity and x play no part in
     * it.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int xx = location[0];
            int yy = location[1];

            refreshPopupWindowHeight(yy + y);
            mOAMeetingPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * Both the root's layout params and the window height are set, so the content view and the
     * popup window share the same height.
     */
    private void refreshPopupWindowHeight(int y) {
        int mrvHeight = StaticUtils.getDisplayHeight() - y;

        // 动态设置高度
        ViewGroup.LayoutParams params = mRoot.getLayoutParams();
        params.height = mrvHeight;
        mRoot.setLayoutParams(params);

        mOAMeetingPopupWindow.setHeight(mrvHeight);
    }

    /**
     * Expanded arrow while the popup is set up and folded arrow when it closes from the title or
     * background. setBounds is needed because setCompoundDrawables draws a drawable at the bounds
     * it already has.
     */
    private void updateArrow(boolean visible) {
        Drawable drawable;
        if (visible) {
            drawable = parent.getResources().getDrawable(R.drawable.ic_unfold_grey);
        } else {
            drawable = parent.getResources().getDrawable(R.drawable.ic_fold_grey);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvOAMeetingRoomDateTitle.setCompoundDrawables(null, null, drawable, null);
        mTvOAMeetingRoomDateTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    public boolean isShowing() {
        return mOAMeetingPopupWindow.isShowing();
    }

    public void dismiss() {
        mOAMeetingPopupWindow.dismiss();
    }


    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.mOnDateSelectListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public interface OnDateSelectListener {
        void onDateSelected(Calendar calendar);
    }

    /**
     * currentDate is the calendar view's current date (the month being shown); selectedDate is the
     * day highlighted when the popup closed.
     */
    public interface OnDismissListener {
        void onDismiss(Calendar currentDate, Calendar selectedDate);
    }
}
