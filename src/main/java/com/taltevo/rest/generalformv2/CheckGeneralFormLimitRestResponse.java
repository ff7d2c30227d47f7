package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Typed wrapper carrying a CheckGeneralFormLimitResponse over RestResponseBase.
 */
public class CheckGeneralFormLimitRestResponse extends RestResponseBase {
    private CheckGeneralFormLimitResponse response;

    public CheckGeneralFormLimitResponse getResponse() {
        return response;
    }

    public void setResponse(CheckGeneralFormLimitResponse response) {
        this.response = response;
    }
}
