/*
 * Sends a CreateParkingRechargeOrderCommand to the recharge general-order endpoint, with
 * ParkingCreateParkingRechargeGeneralOrderRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.parking.rest.parking.parking.ParkingCreateParkingRechargeGeneralOrderRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.CreateParkingRechargeOrderCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingCreateParkingRechargeGeneralOrderRestResponse}
 */
public class CreateParkingRechargeGeneralOrderRequest extends RestRequestBase {
    /**
     * The command type has no "General" in its name, while the path and response class do, so
     * searching by command name alone will not find this request.
     */
    public CreateParkingRechargeGeneralOrderRequest(Context context, CreateParkingRechargeOrderCommand command) {
        super(context, command);
        // This path differs from the temp-order request only in "Recharge" versus "Temp"; the
        // command, path and response class must change together when editing either one.
        setApi("/parking/createParkingRechargeGeneralOrder");
        setResponseClazz(ParkingCreateParkingRechargeGeneralOrderRestResponse.class);
    }
}
