package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingCarLocationDTO;
import com.taltevo.rest.RestResponseBase;

/**
 * Typed ParkingCarLocationDTO payload; the field starts null, so readers must handle null.
 */
public class ParkingGetCarLocationRestResponse extends RestResponseBase {
    private ParkingCarLocationDTO response;

    public ParkingCarLocationDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingCarLocationDTO response) {
        this.response = response;
    }
}
