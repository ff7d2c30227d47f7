package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps one ParkingRechargeOrderDTO; getResponse returns null when nothing was set.
 */
public class ParkingGetRechargeOrderResultRestResponse extends RestResponseBase {
    private ParkingRechargeOrderDTO response;

    public ParkingRechargeOrderDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingRechargeOrderDTO response) {
        this.response = response;
    }
}
