package com.taltevo.android.sdk.widget.weekview;

import java.util.Calendar;

/**
 * Makes the texts of the day header and the hour labels.
 */
public interface DateTimeInterpreter {

    String interpretDate(Calendar date);

    /**
     * hour runs from 0 to 24. WeekView draws no label when this returns null.
     */
    String interpretTime(int hour);
}
