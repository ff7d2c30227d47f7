/*
 * Queries the car-location endpoint with a GetCarLocationCommand and names
 * ParkingGetCarLocationRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetCarLocationCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetCarLocationRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.GetCarLocationCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingGetCarLocationRestResponse}
 */

public class GetCarLocationRequest extends RestRequestBase {

    /**
     * All setup runs in the constructor; the class adds no fields or methods of its own beyond
     * what RestRequestBase provides.
     */
    public GetCarLocationRequest(Context context, GetCarLocationCommand command) {
        super(context, command);
        setApi("/parking/getCarLocation");
        setResponseClazz(ParkingGetCarLocationRestResponse.class);
    }
}
