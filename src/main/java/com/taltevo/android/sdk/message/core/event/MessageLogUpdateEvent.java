package com.taltevo.android.sdk.message.core.event;

/**
 * Posted on the EventBus when a message log entry was added to Logger.mLogs.
 */
public class MessageLogUpdateEvent {
}
