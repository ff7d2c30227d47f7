package com.taltevo.android.oa.approval.event;

/**
 * Posted on the EventBus when the supervision (copied-to-me) state of tasks changed, so the task
 * lists reload.
 */
public class UpdateSupervisorEvent {
}
