/*
 * Sends a GetParkingCarNumsCommand to "/parking/getParkingCarNums" and sets
 * ParkingGetParkingCarNumsRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetParkingCarNumsCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingCarNumsRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.GetParkingCarNumsCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingGetParkingCarNumsRestResponse}
 */
public class GetParkingCarNumsRequest extends RestRequestBase {

    /**
     * The constructor holds all the configuration for this endpoint; the path and response class
     * stay the same for every command passed in.
     */
    public GetParkingCarNumsRequest(Context context, GetParkingCarNumsCommand command) {
        super(context, command);
        setApi("/parking/getParkingCarNums");
        setResponseClazz(ParkingGetParkingCarNumsRestResponse.class);
    }
}
