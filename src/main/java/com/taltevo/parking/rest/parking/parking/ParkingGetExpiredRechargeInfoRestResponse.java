package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingExpiredRechargeInfoDTO;
import com.taltevo.rest.RestResponseBase;

/**
 * Payload is a single ParkingExpiredRechargeInfoDTO; the field is null until setResponse stores
 * one.
 */
public class ParkingGetExpiredRechargeInfoRestResponse extends RestResponseBase {
    private ParkingExpiredRechargeInfoDTO response;

    public ParkingExpiredRechargeInfoDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingExpiredRechargeInfoDTO response) {
        this.response = response;
    }
}
