package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class CheckWeigenRestResponse extends RestResponseBase {
    /**
     * Typed payload; the reply is parsed into CheckWeigenDeviceResponse.
     */
    private CheckWeigenDeviceResponse response;

    public CheckWeigenDeviceResponse getResponse() {
        return response;
    }

    public void setResponse(CheckWeigenDeviceResponse response) {
        this.response = response;
    }
}
