package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Adds one FlowButtonDTO payload to the fields inherited from RestResponseBase.
 */
public class FireButtonRestResponse extends RestResponseBase {
    private FlowButtonDTO response;

    public FlowButtonDTO getResponse() {
        return response;
    }

    public void setResponse(FlowButtonDTO response) {
        this.response = response;
    }
}
