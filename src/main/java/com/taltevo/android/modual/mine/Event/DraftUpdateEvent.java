package com.taltevo.android.modual.mine.Event;

/**
 * Posted when the list of post drafts changed (a draft deleted), so the draft count is read again.
 */
public class DraftUpdateEvent {
}
