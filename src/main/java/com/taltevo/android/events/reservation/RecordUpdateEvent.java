package com.taltevo.android.events.reservation;

/**
 * A reservation order changed; order records reload.
 */
public class RecordUpdateEvent {
}
