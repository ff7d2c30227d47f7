package com.taltevo.android.vendor.modual.enterprisesettled.event;

/**
 * Posted when a viewing appointment changed (e.g. its status on the detail screen), so the
 * appointment list reloads.
 */
public class RefreshRecordsEvent {
}
