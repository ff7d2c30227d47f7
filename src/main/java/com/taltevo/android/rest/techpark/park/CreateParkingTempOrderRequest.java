/*
 * Sends a caller-built CreateParkingTempOrderCommand to /parking/createParkingTempOrder and
 * expects a ParkingCreateParkingTempOrderRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.parking.rest.parking.parking.ParkingCreateParkingTempOrderRestResponse;

public class CreateParkingTempOrderRequest extends RestRequestBase {

    /**
     * The caller fills cmd; the constructor only fixes the endpoint path and response type.
     */
    public CreateParkingTempOrderRequest(Context context, CreateParkingTempOrderCommand cmd) {
        super(context, cmd);

        setApi("/parking/createParkingTempOrder");
        setResponseClazz(ParkingCreateParkingTempOrderRestResponse.class);
    }
}
