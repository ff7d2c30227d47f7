package com.taltevo.android.oa.workreport.event;

/**
 * Posted on the EventBus when a written report (report value) was deleted, so the lists drop it.
 */
public class WorkReportDelectedEvent {
    private final long reportId;
    private final long reportValId;

    public WorkReportDelectedEvent(Long reportId, Long reportValId) {
        // A null id becomes 0, so receivers read 0 as "not known" and never get a null.
        this.reportId = reportId == null ? 0 : reportId;
        this.reportValId = reportValId == null ? 0 : reportValId;
    }

    public long getReportId() {
        return reportId;
    }

    public long getReportValId() {
        return reportValId;
    }
}
