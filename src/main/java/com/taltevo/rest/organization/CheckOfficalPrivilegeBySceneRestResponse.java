package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class CheckOfficalPrivilegeBySceneRestResponse extends RestResponseBase {
    /**
     * Holds the CheckOfficalPrivilegeResponse payload; it is null until set.
     */
    private CheckOfficalPrivilegeResponse response;

    public CheckOfficalPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(CheckOfficalPrivilegeResponse response) {
        this.response = response;
    }
}
