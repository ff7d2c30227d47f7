package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope that adds a GetMaterialSourceTypeResponse payload to the RestResponseBase fields.
 */
public class GetMaterialSourceTypeRestResponse extends RestResponseBase {
    private GetMaterialSourceTypeResponse response;

    public GetMaterialSourceTypeResponse getResponse() {
        return response;
    }

    public void setResponse(GetMaterialSourceTypeResponse response) {
        this.response = response;
    }
}
