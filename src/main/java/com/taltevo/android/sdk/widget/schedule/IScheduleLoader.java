package com.taltevo.android.sdk.widget.schedule;

import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.taltevo.android.sdk.widget.schedule.model.IndexHeader;
import com.taltevo.android.sdk.widget.schedule.model.ScheduleEvent;

/**
 * Supplies what a ScheduleView draws; it is asked again on every draw.
 */
public interface IScheduleLoader {

    /** Row-group headers drawn left of the index column, in order. */
    SparseArray<IndexHeader> onIndexHeadLoader();

    /** Row labels (e.g. times), by row. */
    SparseArray<String> onIndexLoader();

    /** Column headers, by column. */
    SparseArray<String> onColumnLoader();

    /** The events, keyed by cell key. */
    ArrayMap<String, ScheduleEvent> onOriginLoader();

    /** The text shown in the top-left corner cell. */
    String onContextDisplayLoader();
}
