/*
 * Sends a caller-built CheckIsMaxRequestCommand to /parking/checkIsMaxRequest and expects a
 * ParkingCheckIsMaxRequestRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.CheckIsMaxRequestCommand;
import com.taltevo.parking.rest.parking.parking.ParkingCheckIsMaxRequestRestResponse;

public class CheckIsMaxRequestRequest extends RestRequestBase {

    /**
     * The caller fills cmd; the constructor only fixes the endpoint path and its paired response
     * type.
     */
    public CheckIsMaxRequestRequest(Context context, CheckIsMaxRequestCommand cmd) {
        super(context, cmd);

        setApi("/parking/checkIsMaxRequest");
        setResponseClazz(ParkingCheckIsMaxRequestRestResponse.class);
    }
}
