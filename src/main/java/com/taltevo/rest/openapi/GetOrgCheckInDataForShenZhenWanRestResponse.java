/*
 * Wraps a GetOrgCheckInDataResponse in the shared RestResponseBase envelope through a plain getter
 * and setter pair.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

public class GetOrgCheckInDataForShenZhenWanRestResponse extends RestResponseBase {

    private GetOrgCheckInDataResponse response;

    public GetOrgCheckInDataResponse getResponse() {
        return response;
    }

    public void setResponse(GetOrgCheckInDataResponse response) {
        this.response = response;
    }
}
