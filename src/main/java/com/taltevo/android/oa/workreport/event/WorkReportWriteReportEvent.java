package com.taltevo.android.oa.workreport.event;

/**
 * Posted on the EventBus when a report was written (isWrite) or an existing one edited, so the
 * lists and the detail showing it reload.
 */
public class WorkReportWriteReportEvent {
    private final long reportId;
    private final long reportValId;
    /**
     * WorkReportWriteReportFragment passes true when it had no value id, meaning the report is
     * new. An edit passes false.
     */
    private final boolean write;

    public WorkReportWriteReportEvent(long reportId, long reportValId, boolean write) {
        this.reportId = reportId;
        this.reportValId = reportValId;
        this.write = write;
    }

    public long getReportId() {
        return reportId;
    }

    public long getReportValId() {
        return reportValId;
    }

    public boolean isWrite() {
        return write;
    }
}
