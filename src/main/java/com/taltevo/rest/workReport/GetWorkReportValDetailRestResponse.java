package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a single WorkReportValDTO in response, which is null until set.
 */
public class GetWorkReportValDetailRestResponse extends RestResponseBase {
    private WorkReportValDTO response;

    public WorkReportValDTO getResponse() {
        return response;
    }

    public void setResponse(WorkReportValDTO response) {
        this.response = response;
    }
}
