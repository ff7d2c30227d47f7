package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

public class WorkReportDTO {
    private Long reportId;
    private String reportName;
    /**
     * Same Byte type that WorkReportType.fromCode takes (0 DAY, 1 WEEK, 2 MONTH). Any other value
     * maps to null there.
     */
    private Byte reportType;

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

    public Byte getReportType() {
        return reportType;
    }

    public void setReportType(Byte reportType) {
        this.reportType = reportType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
