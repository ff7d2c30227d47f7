/*
 * Shows a month calendar of punch records. When the view is created, it finds the calendar and
 * attaches two lists of 31 day decorators, both sized to a seventh of the screen width less a 9dp
 * margin on each side. It then selects today in single-selection mode, hides the top bar and sets
 * the tile height. The fragment is registered with EventBus only between onResume and onPause, so
 * the two subscriber methods receive day and month status events only in that window.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.punch.decorator.PunchDefualtRecordDecorator;
import com.taltevo.android.oa.punch.decorator.PunchRecordDecorator;
import com.taltevo.android.oa.punch.event.PunchDayStatusEvent;
import com.taltevo.android.oa.punch.event.PunchMonthStatusEvent;
import com.taltevo.android.tools.StaticUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PunchLogFragment extends BaseFragment {

    private static final String TAG = "PunchLogFragment";
    private Handler mHandler;
    private MaterialCalendarView mMcvPunchRecordMonth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch_log, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHandler = new Handler();

        mMcvPunchRecordMonth = (MaterialCalendarView) findViewById(R.id.mcv_punch_record_month);
        // The decorators with year 0 and month 0 are added first, and the decorators for the
        // current month follow.
        mMcvPunchRecordMonth.addDecorators(factoryPunchDefualtRecordDecoratorList());
        mMcvPunchRecordMonth.addDecorators(factoryPunchRecordDecoratorList());
        Date date = Calendar.getInstance().getTime();
        // Single-selection mode is set before today's date is selected.
        mMcvPunchRecordMonth.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvPunchRecordMonth.setSelectedDate(date);
        mMcvPunchRecordMonth.setTopbarVisible(false);
        // The tile height is 53dp, converted to pixels.
        mMcvPunchRecordMonth.setTileHeight(StaticUtils.dpToPixel(53));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice when onResume runs again without a matching onPause
        // in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // This mirrors the registration in onResume, so events stop arriving once the fragment is
        // paused.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    private List<PunchDefualtRecordDecorator> factoryPunchDefualtRecordDecoratorList() {
        List<PunchDefualtRecordDecorator> list = new ArrayList<>();
        // If the display is 1080px wide and 9dp is 27px, the width is (1080 - 54) / 7 = 146px,
        // because integer division drops the remainder.
        int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;
        for (int i = 0; i < 31; i++) {
            // Each decorator gets day i + 1, from 1 to 31, with year and month set to 0.
            PunchDefualtRecordDecorator punchRecordDecorator = new PunchDefualtRecordDecorator(getContext(), new CalendarDay(0, 0, i + 1));
            punchRecordDecorator.setWidth(width);
            list.add(punchRecordDecorator);
        }
        return list;
    }

    private List<PunchRecordDecorator> factoryPunchRecordDecoratorList() {
        List<PunchRecordDecorator> list = new ArrayList<>();
        int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and it is passed to CalendarDay unchanged.
        int month = calendar.get(Calendar.MONTH);
        for (int i = 0; i < 31; i++) {
            PunchRecordDecorator punchRecordDecorator = new PunchRecordDecorator(getContext(), new CalendarDay(year, month, i + 1));
            punchRecordDecorator.setWidth(width);
            list.add(punchRecordDecorator);
        }
        return list;
    }

    /**
     * EventBus delivers this event on the main thread, and only while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPunchDayStatusEvent(PunchDayStatusEvent event) {

    }

    /**
     * Month status events also arrive on the main thread, under the same registration window as
     * day events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPunchMonthStatusEvent(PunchMonthStatusEvent event) {

    }


}
