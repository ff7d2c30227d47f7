package com.taltevo.android.sdk.widget.schedule.model;

import android.graphics.RectF;

/**
 * Where an event (under its cell key) was drawn, for hit testing taps.
 */
public class ScheduleEventRect {

    /**
     * The ScheduleUtils.generateKey cell key under which onOriginLoader held event.
     */
    public String key;
    public ScheduleEvent event;
    public RectF rectF;

    public ScheduleEventRect(String key, ScheduleEvent event, RectF rectF) {
        this.key = key;
        this.event = event;
        this.rectF = rectF;
    }
}
