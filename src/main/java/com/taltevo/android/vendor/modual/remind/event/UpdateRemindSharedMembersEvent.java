package com.taltevo.android.vendor.modual.remind.event;

/**
 * Posted on the default EventBus when the members a remind is shared with were changed on the server.
 */
public class UpdateRemindSharedMembersEvent {
}
