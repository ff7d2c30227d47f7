package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * Short form of a report template: its id, its name and a changed marker.
 */
public class UserReportTemplateSimpleDTO {
    private Long reportId;
    private String reportName;
    /**
     * A Byte rather than a boolean, so an absent value stays null. Nothing in this class limits
     * which values it may hold.
     */
    private Byte changed;

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public Byte getChanged() {
        return changed;
    }

    public void setChanged(Byte changed) {
        this.changed = changed;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
