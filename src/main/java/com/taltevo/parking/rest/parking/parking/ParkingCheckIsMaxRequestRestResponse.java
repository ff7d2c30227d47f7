package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.CheckIsMaxRequestResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps CheckIsMaxRequestResponse in the RestResponseBase envelope; response stays null until
 * setResponse assigns it.
 */
public class ParkingCheckIsMaxRequestRestResponse extends RestResponseBase {
    private CheckIsMaxRequestResponse response;

    public CheckIsMaxRequestResponse getResponse() {
        return response;
    }

    public void setResponse(CheckIsMaxRequestResponse response) {
        this.response = response;
    }
}
