package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingFreeSpaceNumDTO;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps one ParkingFreeSpaceNumDTO; getResponse returns null if nothing was set.
 */
public class ParkingGetFreeSpaceNumRestResponse extends RestResponseBase {
    private ParkingFreeSpaceNumDTO response;

    public ParkingFreeSpaceNumDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingFreeSpaceNumDTO response) {
        this.response = response;
    }
}
