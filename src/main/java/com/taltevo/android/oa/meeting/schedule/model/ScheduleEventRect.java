package com.taltevo.android.oa.meeting.schedule.model;

import android.graphics.RectF;

/**
 * Where a cell was drawn, so a tap can be matched to its event.
 */
public class ScheduleEventRect {

    public String key;
    public ScheduleEvent event;
    /**
     * The cell's drawn bounds, tested against tap positions.
     */
    public RectF rectF;

    public ScheduleEventRect(String key, ScheduleEvent event, RectF rectF) {
        this.key = key;
        this.event = event;
        this.rectF = rectF;
    }
}
