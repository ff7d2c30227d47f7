/*
 * Sends a CreateParkingTempOrderCommand to the temp general-order endpoint and names
 * ParkingCreateParkingTempGeneralOrderRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.parking.rest.parking.parking.ParkingCreateParkingTempGeneralOrderRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.CreateParkingTempOrderCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingCreateParkingTempGeneralOrderRestResponse}
 */
public class CreateParkingTempGeneralOrderRequest extends RestRequestBase {
    /**
     * This constructor has the same shape as the recharge-order request; only the command type,
     * the path and the response class set below tell the two apart.
     */
    public CreateParkingTempGeneralOrderRequest(Context context, CreateParkingTempOrderCommand command) {
        super(context, command);
        setApi("/parking/createParkingTempGeneralOrder");
        setResponseClazz(ParkingCreateParkingTempGeneralOrderRestResponse.class);
    }
}
