package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;

public class ListUserOrganizationsRestResponse extends RestResponseBase {
    /**
     * The payload type is imported from com.taltevo.rest.enterprise.
     */
    private ListUserOrganizationsResponse response;

    public ListUserOrganizationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserOrganizationsResponse response) {
        this.response = response;
    }
}
