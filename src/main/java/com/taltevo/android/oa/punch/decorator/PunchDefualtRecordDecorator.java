package com.taltevo.android.oa.punch.decorator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.taltevo.android.R;

/**
 * The default look of a day cell, keyed by day of month only (the year and month of the key are
 * ignored): a selection circle as wide as the cell, in the theme colour.
 */
public class PunchDefualtRecordDecorator implements DayViewDecorator {
    private final Context mContext;
    private final int mDay;
    /**
     * Stays 0 until setWidth is called.
     */
    private int mWidth;

    public PunchDefualtRecordDecorator(Context context, CalendarDay calendarDay) {
        mContext = context;
        // Only the day of month is kept, so that day in any month shown gets this look.
        mDay = calendarDay.getDay();
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day != null && day.getDay() == mDay;
    }

    @Override
    public void decorate(DayViewFacade view) {
        GradientDrawable selection = new GradientDrawable();
        selection.setShape(GradientDrawable.OVAL);
        selection.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_theme));
        // Without a width, the circle keeps the size the calendar gives it.
        if (mWidth > 0) {
            selection.setSize(mWidth, mWidth);
        }
        view.setSelectionDrawable(selection);
    }
}
