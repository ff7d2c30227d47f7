package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * The payload is a PmTaskOrderDTO itself, not a separate response wrapper.
 */
public class GetOrderDetailsRestResponse extends RestResponseBase {
    private PmTaskOrderDTO response;

    public PmTaskOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PmTaskOrderDTO response) {
        this.response = response;
    }
}
