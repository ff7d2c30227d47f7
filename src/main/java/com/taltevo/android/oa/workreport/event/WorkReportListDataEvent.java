package com.taltevo.android.oa.workreport.event;

import com.taltevo.rest.workReport.WorkReportValDTO;

import java.util.List;

/**
 * Hands a report list back from the detail screen to the list it came from: the list as paged
 * and read there, which list it is (0 received unread, 1 received all, 2 submitted) and the
 * offset of its next page (null: no more).
 */
public class WorkReportListDataEvent {
    private final List<WorkReportValDTO> list;
    private final int type;
    /**
     * Kept as an Integer so that null (no further page) stays distinct from an offset of 0.
     */
    private final Integer mPageOffset;

    /**
     * The list is stored as given, not copied, so the sender and the receiver share it.
     */
    public WorkReportListDataEvent(List<WorkReportValDTO> list, int type, Integer pageOffset) {
        this.list = list;
        this.type = type;
        this.mPageOffset = pageOffset;
    }

    public List<WorkReportValDTO> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public Integer getmPageOffset() {
        return mPageOffset;
    }
}
