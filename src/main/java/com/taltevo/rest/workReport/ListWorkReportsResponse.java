package com.taltevo.rest.workReport;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListWorkReportsResponse {
    /**
     * nextPageAnchor is a boxed Long and may be null, so check it before unboxing.
     */
    private Long nextPageAnchor;
    /**
     * The element class is named because erasure hides List<WorkReportDTO> at runtime. Keep the
     * two matched.
     */
    @ItemType(WorkReportDTO.class)
    private List<WorkReportDTO> reports;
    private String formModelversion;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<WorkReportDTO> getReports() {
        return reports;
    }

    public void setReports(List<WorkReportDTO> reports) {
        this.reports = reports;
    }

    public String getFormModelversion() {
        return formModelversion;
    }

    public void setFormModelversion(String formModelversion) {
        this.formModelversion = formModelversion;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
