package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

public class AddRemindTrusteeRestResponse extends RestResponseBase {
    /**
     * Returns a single RemindTrusteesDTO, the same element type the trustee list response uses.
     */
    private RemindTrusteesDTO response;

    public RemindTrusteesDTO getResponse() {
        return response;
    }

    public void setResponse(RemindTrusteesDTO response) {
        this.response = response;
    }
}
