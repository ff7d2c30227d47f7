package com.taltevo.android.oa.workreport.event;

/**
 * The current number of unread received reports, so the "mark all read" action can follow it.
 */
public class WorkReportUpdateUnReadCountEvent {
    /**
     * An absolute count, unlike the relative change in WorkReportUnReadCountChangeEvent.
     */
    private final int count;

    public WorkReportUpdateUnReadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
