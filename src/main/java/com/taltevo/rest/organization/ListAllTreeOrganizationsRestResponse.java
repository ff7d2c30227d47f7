package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListAllTreeOrganizationsRestResponse extends RestResponseBase {
    /**
     * This is the root node of the tree; child nodes hang under its trees list.
     */
    private OrganizationTreeDTO response;

    public OrganizationTreeDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationTreeDTO response) {
        this.response = response;
    }
}
