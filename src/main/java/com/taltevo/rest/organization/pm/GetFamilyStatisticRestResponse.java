package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class GetFamilyStatisticRestResponse extends RestResponseBase {
    /**
     * Wraps GetFamilyStatisticCommandResponse, a type that declares no fields.
     */
    private GetFamilyStatisticCommandResponse response;

    public GetFamilyStatisticCommandResponse getResponse() {
        return response;
    }

    public void setResponse(GetFamilyStatisticCommandResponse response) {
        this.response = response;
    }
}
