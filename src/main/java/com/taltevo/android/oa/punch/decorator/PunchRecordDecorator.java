package com.taltevo.android.oa.punch.decorator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.taltevo.android.R;

/**
 * Marks one day of a month with a dot under its number: grey for days up to today (a record may
 * exist), none for days still to come. The dot's radius follows the cell width.
 */
public class PunchRecordDecorator implements DayViewDecorator {
    private final Context mContext;
    private final CalendarDay mCalendarDay;
    private int mWidth;

    public PunchRecordDecorator(Context context, CalendarDay calendarDay) {
        mContext = context;
        mCalendarDay = calendarDay;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Compares the full date. A null day fails equals before isAfter is reached. Days after
        // today never get a dot.
        return mCalendarDay.equals(day) && !day.isAfter(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A 120 px cell gives a radius of 4. Cells under 90 px are held at 3, and an unset width
        // uses 4.
        float radius = mWidth > 0 ? mWidth / 30f : 4f;
        view.addSpan(new DotSpan(Math.max(radius, 3f), ContextCompat.getColor(mContext, R.color.sdk_color_008)));
    }
}
