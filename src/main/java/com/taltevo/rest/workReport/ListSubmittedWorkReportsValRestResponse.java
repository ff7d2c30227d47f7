package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * Same payload type as ListReceivedWorkReportsValRestResponse, so content alone does not tell the
 * two apart.
 */
public class ListSubmittedWorkReportsValRestResponse extends RestResponseBase {
    private ListWorkReportsValResponse response;

    public ListWorkReportsValResponse getResponse() {
        return response;
    }

    public void setResponse(ListWorkReportsValResponse response) {
        this.response = response;
    }
}
