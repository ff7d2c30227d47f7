package com.taltevo.android.oa.approval.event;

/**
 * Posted on the EventBus when the approvals the user may start changed, so the list reloads.
 */
public class ApprovalListChangedEvent {
}
