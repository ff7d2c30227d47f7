package com.taltevo.android.oa.workreport.event;

/**
 * The number of unread received reports changed: a negative count is a change by that much (-1:
 * one was read), 0 means the count must be fetched again.
 */
public class WorkReportUnReadCountChangeEvent {
    /**
     * The meaning follows from the sign: -1 after one report was read, 0 to fetch the count again.
     */
    private final int count;

    public WorkReportUnReadCountChangeEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
