package com.taltevo.android.events.group;

/**
 * A group broadcast was sent; broadcast lists reload.
 */
public class NewBroadcastEvent {
}
