package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose payload is a single display mode value.
 */
public class GetServiceAllianceDisplayModeRestResponse extends RestResponseBase {
    private ServiceAllianceDisplayModeDTO response;

    public ServiceAllianceDisplayModeDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceDisplayModeDTO response) {
        this.response = response;
    }
}
