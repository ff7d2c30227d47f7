package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope. Status fields come from RestResponseBase and the payload sits in response.
 */
public class UserCheckContactAdminRestResponse extends RestResponseBase {
    private CheckContactAdminResponse response;

    public CheckContactAdminResponse getResponse() {
        return response;
    }

    public void setResponse(CheckContactAdminResponse response) {
        this.response = response;
    }
}
