package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * The payload is a ListWorkReportsResponse, which carries nextPageAnchor for the following page.
 */
public class ListActiveWorkReportsRestResponse extends RestResponseBase {
    private ListWorkReportsResponse response;

    public ListWorkReportsResponse getResponse() {
        return response;
    }

    public void setResponse(ListWorkReportsResponse response) {
        this.response = response;
    }
}
