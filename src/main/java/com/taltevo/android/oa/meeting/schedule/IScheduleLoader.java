package com.taltevo.android.oa.meeting.schedule;

import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.taltevo.android.oa.meeting.schedule.model.IndexHeader;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;

/**
 * Supplies the ScheduleView's data on every draw: index headers and index rows, columns, the cells
 * keyed by row and column, and the text of the top-left corner.
 */
public interface IScheduleLoader {

    /**
     * Called on every draw, so implementations should return prepared data instead of building it.
     */
    SparseArray<IndexHeader> onIndexHeadLoader();

    SparseArray<String> onIndexLoader();

    SparseArray<String> onColumnLoader();

    ArrayMap<String, ScheduleEvent> onOriginLoader();

    String onContextDisplayLoader();
}
