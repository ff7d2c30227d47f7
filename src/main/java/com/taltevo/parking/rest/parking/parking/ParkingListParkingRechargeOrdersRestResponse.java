package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ListParkingRechargeOrdersResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps ListParkingRechargeOrdersResponse; getResponse returns null until setResponse stores a
 * value.
 */
public class ParkingListParkingRechargeOrdersRestResponse extends RestResponseBase {
    private ListParkingRechargeOrdersResponse response;

    public ListParkingRechargeOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingRechargeOrdersResponse response) {
        this.response = response;
    }
}
