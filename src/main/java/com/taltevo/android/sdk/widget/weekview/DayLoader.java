package com.taltevo.android.sdk.widget.weekview;

import java.util.Calendar;
import java.util.List;

/**
 * Loads the events of a day for a WeekView through a DayChangeListener.
 */
public class DayLoader {

    public interface DayChangeListener {
        /**
         * The events of the day starting at day (ms).
         */
        List<? extends WeekViewEvent> onDayChange(long day);
    }

    private final DayChangeListener mListener;

    public DayLoader(DayChangeListener listener) {
        mListener = listener;
    }

    public DayChangeListener getOnDayChangeListener() {
        return mListener;
    }

    /**
     * The events of the day of the given calendar.
     */
    public List<? extends WeekViewEvent> onLoad(Calendar day) {
        // Cloned, so the caller's calendar is not moved to midnight.
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // The listener gets local midnight of that day in ms. Without a listener the result is
        // null, and WeekView then draws no events.
        return mListener == null ? null : mListener.onDayChange(start.getTimeInMillis());
    }
}
