package com.taltevo.android.events.forum;

/**
 * A post was published; post lists reload.
 */
public class NewPostEvent {
}
