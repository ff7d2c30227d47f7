package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps the organization's community list as the payload over RestResponseBase.
 */
public class ListCommunitiesByOrgIdRestResponse extends RestResponseBase {
    private ListCommunitiesByOrgIdResponse response;

    public ListCommunitiesByOrgIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesByOrgIdResponse response) {
        this.response = response;
    }
}
