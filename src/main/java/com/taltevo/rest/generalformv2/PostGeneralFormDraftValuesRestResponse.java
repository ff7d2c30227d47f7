package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Returns the same GeneralFormValueDTO shape as the final submission response.
 */
public class PostGeneralFormDraftValuesRestResponse extends RestResponseBase {
    private GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
