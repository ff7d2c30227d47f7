/*
 * Wraps a GainWelfareResponse payload in a RestResponseBase subclass; the payload stays null until
 * setResponse is called.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class GainWelfareRestResponse extends RestResponseBase {
    private GainWelfareResponse response;

    public GainWelfareRestResponse() {
    }

    public GainWelfareResponse getResponse() {
        return response;
    }

    public void setResponse(GainWelfareResponse response) {
        this.response = response;
    }
}
