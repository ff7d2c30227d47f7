package com.taltevo.android.oa.punch.event;

/**
 * Posted on the EventBus when the punch states of a month changed, so the record calendar can
 * reload the month.
 */
public class PunchMonthStatusEvent {
}
