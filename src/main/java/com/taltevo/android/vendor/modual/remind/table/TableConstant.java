package com.taltevo.android.vendor.modual.remind.table;

/**
 * Time units of the busy-time table: one column covers half an hour of the selected day.
 */
public interface TableConstant {
    long MILLIS_PER_MINUTE = 60 * 1000L;
    long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    /** Half-hour columns of one day. */
    int COLUMN_COUNT_OF_DAY = 48;
}
