package com.taltevo.parking.rest.parking.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * String payload on RestResponseBase; getResponse returns null when unset.
 */
public class ParkingGetOpenCardInfoRestResponse extends RestResponseBase {
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
