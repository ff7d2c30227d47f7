/*
 * Carries a BindUserCardResponse payload on top of RestResponseBase, sharing that payload type
 * with the bind and get card responses.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.BindUserCardResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminUnbindUserCardRestResponse extends RestResponseBase {
    private BindUserCardResponse response;

    public BindUserCardResponse getResponse() {
        return response;
    }

    public void setResponse(BindUserCardResponse response) {
        this.response = response;
    }
    
}
