package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose body is a GetSceneTypeResponse under response.
 */
public class GetSceneTypeRestResponse extends RestResponseBase {
    private GetSceneTypeResponse response;

    public GetSceneTypeResponse getResponse() {
        return response;
    }

    public void setResponse(GetSceneTypeResponse response) {
        this.response = response;
    }
}
