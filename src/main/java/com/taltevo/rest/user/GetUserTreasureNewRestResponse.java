package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetUserTreasureNewResponse.
 */
public class GetUserTreasureNewRestResponse extends RestResponseBase {
    private GetUserTreasureNewResponse response;

    public GetUserTreasureNewResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserTreasureNewResponse response) {
        this.response = response;
    }
}
