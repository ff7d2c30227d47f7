package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

/**
 * Wrapper whose only added field is the DashboardResponse payload.
 */
public class DashboardRestResponse extends RestResponseBase {
    private DashboardResponse response;

    public DashboardResponse getResponse() {
        return response;
    }

    public void setResponse(DashboardResponse response) {
        this.response = response;
    }
}
