package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope around ListFamilyBillsAndPaysByFamilyIdCommandResponse. The payload is null until
 * setResponse is called.
 */
public class ListFamilyBillsAndPaysByFamilyIdRestResponse extends RestResponseBase {
    private ListFamilyBillsAndPaysByFamilyIdCommandResponse response;

    public ListFamilyBillsAndPaysByFamilyIdCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListFamilyBillsAndPaysByFamilyIdCommandResponse response) {
        this.response = response;
    }
}
