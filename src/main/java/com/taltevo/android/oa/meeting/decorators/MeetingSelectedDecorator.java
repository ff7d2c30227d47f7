/*
 * Colours the text of one calendar day with the theme colour. The target day starts as today and
 * can be replaced with setDate. shouldDecorate matches only a day equal to that stored date, and
 * decorate adds a ForegroundColorSpan whose colour is resolved through the application context.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

public class MeetingSelectedDecorator implements DayViewDecorator {

    private CalendarDay date;

    public MeetingSelectedDecorator() {
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        int color = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme);
        view.addSpan(new ForegroundColorSpan(color));
    }

    public void setDate(Date date) {
        this.date = CalendarDay.from(date);
    }
}
