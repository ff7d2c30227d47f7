/*
 * Sends a caller-built RequestParkingCardCommand to /parking/requestParkingCard and expects a
 * ParkingRequestParkingCardRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.RequestParkingCardCommand;
import com.taltevo.parking.rest.parking.parking.ParkingRequestParkingCardRestResponse;

public class RequestParkingCardRequest extends RestRequestBase {

    /**
     * The caller fills cmd; the constructor only fixes the endpoint path and its paired response
     * type.
     */
    public RequestParkingCardRequest(Context context, RequestParkingCardCommand cmd) {
        super(context, cmd);

        setApi("/parking/requestParkingCard");
        setResponseClazz(ParkingRequestParkingCardRestResponse.class);
    }
}
