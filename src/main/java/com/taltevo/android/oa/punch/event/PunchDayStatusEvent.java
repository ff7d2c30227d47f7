package com.taltevo.android.oa.punch.event;

/**
 * Posted on the EventBus when the punch state of a day changed (a punch was made), so the
 * record calendar can reload it.
 */
public class PunchDayStatusEvent {
}
