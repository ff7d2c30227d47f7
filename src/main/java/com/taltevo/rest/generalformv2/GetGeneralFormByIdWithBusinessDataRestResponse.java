package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Unlike the value responses, this one carries a GeneralFormDTO, not a GeneralFormValueDTO.
 */
public class GetGeneralFormByIdWithBusinessDataRestResponse extends RestResponseBase {
    private GeneralFormDTO response;

    public GeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormDTO response) {
        this.response = response;
    }
}
