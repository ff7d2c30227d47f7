package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope around ListServiceAllianceProvidersResponse, which in turn holds the providers.
 */
public class ListServiceAllianceProvidersRestResponse extends RestResponseBase {
    private ListServiceAllianceProvidersResponse response;

    public ListServiceAllianceProvidersResponse getResponse() {
        return response;
    }

    public void setResponse(ListServiceAllianceProvidersResponse response) {
        this.response = response;
    }
}
