package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope that adds a CheckAuthorityResponse payload to the RestResponseBase fields.
 */
public class CheckAuthorityRestResponse extends RestResponseBase {
    private CheckAuthorityResponse response;

    public CheckAuthorityResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAuthorityResponse response) {
        this.response = response;
    }
}
