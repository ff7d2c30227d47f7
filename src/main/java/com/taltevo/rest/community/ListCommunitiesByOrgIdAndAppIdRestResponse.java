package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps the organization-and-app community list as the payload over RestResponseBase.
 */
public class ListCommunitiesByOrgIdAndAppIdRestResponse extends RestResponseBase {
    private ListCommunitiesByOrgIdAndAppIdResponse response;

    public ListCommunitiesByOrgIdAndAppIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesByOrgIdAndAppIdResponse response) {
        this.response = response;
    }
}
