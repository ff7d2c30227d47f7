package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class GetOrganizationBriefByIdRestResponse extends RestResponseBase {
    /**
     * Holds an OrganizationBriefDTO; it is null until set.
     */
    private OrganizationBriefDTO response;

    public OrganizationBriefDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationBriefDTO response) {
        this.response = response;
    }
}
