package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.GetParkingCarNumsResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps GetParkingCarNumsResponse; getResponse returns whatever was set, null by default.
 */
public class ParkingGetParkingCarNumsRestResponse extends RestResponseBase {
    private GetParkingCarNumsResponse response;

    public GetParkingCarNumsResponse getResponse() {
        return response;
    }

    public void setResponse(GetParkingCarNumsResponse response) {
        this.response = response;
    }
}
