package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;

/**
 * Adds a typed payload on top of RestResponseBase; response stays null until setResponse is
 * called.
 */
public class FetchOrganizationMemberTreeRestResponse extends RestResponseBase {
    private FetchOrganizationMemberTreeResponse response;

    public FetchOrganizationMemberTreeResponse getResponse() {
        return response;
    }

    public void setResponse(FetchOrganizationMemberTreeResponse response) {
        this.response = response;
    }
}
