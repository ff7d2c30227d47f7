package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ListParkingCardRequestsResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps ListParkingCardRequestsResponse; getResponse returns null until setResponse stores a
 * value.
 */
public class ParkingListParkingCardRequestsRestResponse extends RestResponseBase {
    private ListParkingCardRequestsResponse response;

    public ListParkingCardRequestsResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCardRequestsResponse response) {
        this.response = response;
    }
}
