package com.taltevo.rest.workReport;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of report values plus the offset for the next request. Both fields stay null until set.
 */
public class ListWorkReportsValResponse {
    private Integer nextPageOffset;
    @ItemType(WorkReportValDTO.class)
    private List<WorkReportValDTO> reportVals;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public List<WorkReportValDTO> getReportVals() {
        return reportVals;
    }

    public void setReportVals(List<WorkReportValDTO> reportVals) {
        this.reportVals = reportVals;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
