package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

/**
 * Envelope whose response carries the form values submitted at the requested step.
 */
public class GetFormValueByNodeTrackRestResponse extends RestResponseBase {
    private GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
