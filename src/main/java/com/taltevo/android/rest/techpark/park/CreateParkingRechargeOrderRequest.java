/*
 * Sends a caller-built CreateParkingRechargeOrderCommand to /parking/createParkingRechargeOrder,
 * expecting a ParkingCreateParkingRechargeOrderRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.parking.rest.parking.parking.ParkingCreateParkingRechargeOrderRestResponse;

public class CreateParkingRechargeOrderRequest extends RestRequestBase {

    /**
     * Everything sent comes from cmd as given; this constructor adds only the path and the
     * response type.
     */
    public CreateParkingRechargeOrderRequest(Context context, CreateParkingRechargeOrderCommand cmd) {
        super(context, cmd);

        setApi("/parking/createParkingRechargeOrder");
        setResponseClazz(ParkingCreateParkingRechargeOrderRestResponse.class);
    }
}
