/*
 * Carries the same BindUserCardResponse payload type as the bind and unbind responses, so one
 * payload type serves all three card operations.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.BindUserCardResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminGetUserCardRestResponse extends RestResponseBase {
    private BindUserCardResponse response;

    public BindUserCardResponse getResponse() {
        return response;
    }

    public void setResponse(BindUserCardResponse response) {
        this.response = response;
    }
    
}
