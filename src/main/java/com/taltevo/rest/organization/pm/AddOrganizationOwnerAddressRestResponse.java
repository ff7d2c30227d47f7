package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class AddOrganizationOwnerAddressRestResponse extends RestResponseBase {
    /**
     * The payload is typed Object, so any value, or null, fits.
     */
    private Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
