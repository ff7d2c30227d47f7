package com.taltevo.android.forum.event;

/**
 * Asks the post editor's image field to open its album / camera chooser.
 */
public class AddImageEvent {
}
