/*
 * Calls the card-request-types endpoint with an untyped command and names
 * ParkingListParkingCardRequestTypesRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCardRequestTypesRestResponse;

/**
 * {@link ParkingListParkingCardRequestTypesRestResponse}
 */
public class ListParkingCardRequestTypesRequest extends RestRequestBase {
    /**
     * The parameter is a plain Object, so any value, null included, passes through to
     * RestRequestBase without a type check here.
     */
    public ListParkingCardRequestTypesRequest(Context context, Object command) {
        super(context, command);
        setApi("/parking/listParkingCardRequestTypes");
        setResponseClazz(ParkingListParkingCardRequestTypesRestResponse.class);
    }
}
