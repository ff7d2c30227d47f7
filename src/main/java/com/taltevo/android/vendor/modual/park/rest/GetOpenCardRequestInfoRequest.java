/*
 * Reuses GetOpenCardInfoCommand but targets "/parking/getOpenCardRequestInfo" and expects a
 * ParkingGetOpenCardRequestInfoRestResponse instead.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetOpenCardRequestInfoRestResponse;

/**
 * {@link GetOpenCardInfoCommand}
 * {@link ParkingGetOpenCardRequestInfoRestResponse}
 */
public class GetOpenCardRequestInfoRequest extends RestRequestBase {

    /**
     * The only differences from GetOpenCardInfoRequest are the path and the response class set
     * below; the command argument is the same type.
     */
    public GetOpenCardRequestInfoRequest(Context context, GetOpenCardInfoCommand command) {
        super(context, command);
        setApi("/parking/getOpenCardRequestInfo");
        setResponseClazz(ParkingGetOpenCardRequestInfoRestResponse.class);
    }
}
