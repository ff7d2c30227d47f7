package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response carries the admin flag object, not the flag directly.
 */
public class CheckForumModuleAppAdminRestResponse extends RestResponseBase {
    private CheckForumModuleAppAdminResponse response;

    public CheckForumModuleAppAdminResponse getResponse() {
        return response;
    }

    public void setResponse(CheckForumModuleAppAdminResponse response) {
        this.response = response;
    }
}
