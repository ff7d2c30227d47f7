package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope: RestResponseBase plus the typed payload in response.
 */
public class GetExtraAllianceEventRestResponse extends RestResponseBase {
    private GetExtraAllianceEventResponse response;

    public GetExtraAllianceEventResponse getResponse() {
        return response;
    }

    public void setResponse(GetExtraAllianceEventResponse response) {
        this.response = response;
    }
}
