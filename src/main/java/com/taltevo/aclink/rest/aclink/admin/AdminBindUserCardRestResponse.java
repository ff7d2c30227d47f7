/*
 * Carries a BindUserCardResponse as the payload on top of RestResponseBase; the payload stays null
 * until setResponse is called.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.BindUserCardResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminBindUserCardRestResponse extends RestResponseBase {
    private BindUserCardResponse response;

    public BindUserCardResponse getResponse() {
        return response;
    }

    public void setResponse(BindUserCardResponse response) {
        this.response = response;
    }
    
}
