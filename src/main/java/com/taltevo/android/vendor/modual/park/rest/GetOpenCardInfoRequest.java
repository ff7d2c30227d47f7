/*
 * Sends a GetOpenCardInfoCommand to the open-card-info endpoint and expects a
 * ParkingGetOpenCardInfoRestResponse.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetOpenCardInfoRestResponse;

/**
 * {@link GetOpenCardInfoCommand}
 * {@link ParkingGetOpenCardInfoRestResponse}
 */
public class GetOpenCardInfoRequest extends RestRequestBase {

    /**
     * GetOpenCardRequestInfoRequest takes the same command type, so which of the two is built
     * decides both the path and the reply type.
     */
    public GetOpenCardInfoRequest(Context context, GetOpenCardInfoCommand command) {
        super(context, command);
        setApi("/parking/getOpenCardInfo");
        setResponseClazz(ParkingGetOpenCardInfoRestResponse.class);
    }
}
