package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * Names one report value by its id together with the id of its report.
 */
public class WorkReportValIdCommand {
    private Long reportId;
    private Long reportValId;

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getReportValId() {
        return reportValId;
    }

    public void setReportValId(Long reportValId) {
        this.reportValId = reportValId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
