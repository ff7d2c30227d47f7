package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for /aclink/getDoorAccessByHardwareId; getResponse is null until parsing sets it.
 */
public class GetDoorAccessByHardwareIdRestResponse extends RestResponseBase {
    private GetDoorAccessByHardwareIdResponse response;

    public GetDoorAccessByHardwareIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetDoorAccessByHardwareIdResponse response) {
        this.response = response;
    }
}
