package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class CreatePmBillOrderRestResponse extends RestResponseBase {
    /**
     * Holds an OrganizationOrderDTO from this package; it is null until set.
     */
    private OrganizationOrderDTO response;

    public OrganizationOrderDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationOrderDTO response) {
        this.response = response;
    }
}
