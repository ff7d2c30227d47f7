package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope carrying one ServiceAllianceDTO as its payload.
 */
public class GetServiceAllianceRestResponse extends RestResponseBase {
    private ServiceAllianceDTO response;

    public ServiceAllianceDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceDTO response) {
        this.response = response;
    }
}
