package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps one ParkingRequestCardConfigDTO; the response field starts null until setResponse.
 */
public class ParkingGetParkingRequestCardConfigRestResponse extends RestResponseBase {
    private ParkingRequestCardConfigDTO response;

    public ParkingRequestCardConfigDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingRequestCardConfigDTO response) {
        this.response = response;
    }
}
