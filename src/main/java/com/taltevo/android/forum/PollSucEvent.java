package com.taltevo.android.forum;

/**
 * Posted on the EventBus after a vote on a poll went through, so screens showing the poll reload it.
 */
public class PollSucEvent {
}
