package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

/**
 * The payload is a FamilyDTO directly, not an intermediate response object.
 */
public class GetRestResponse extends RestResponseBase {
    private FamilyDTO response;

    public FamilyDTO getResponse() {
        return response;
    }

    public void setResponse(FamilyDTO response) {
        this.response = response;
    }
}
