package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying one page of service alliance entries along with the next-page anchor.
 */
public class ListServiceAllianceEnterpriseRestResponse extends RestResponseBase {
    private ServiceAllianceListResponse response;

    public ServiceAllianceListResponse getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceListResponse response) {
        this.response = response;
    }
}
