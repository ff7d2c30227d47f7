package com.taltevo.android.vendor.modual.remind.event;

/**
 * Posted on the default EventBus when the tag of a remind was changed on the server.
 */
public class UpdateRemindTagEvent {
}
