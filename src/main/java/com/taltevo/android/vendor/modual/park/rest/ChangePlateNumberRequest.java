/*
 * Binds a ChangePlateNumberCommand to the change-plate-number endpoint and names
 * ParkingChangePlateNumberRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ChangePlateNumberCommand;
import com.taltevo.parking.rest.parking.parking.ParkingChangePlateNumberRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.ChangePlateNumberCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingChangePlateNumberRestResponse}
 */
public class ChangePlateNumberRequest extends RestRequestBase {
    /**
     * Java requires the super call first, so the context and command reach RestRequestBase before
     * the two setters fill in the path and the response type.
     */
    public ChangePlateNumberRequest(Context context, ChangePlateNumberCommand command) {
        super(context, command);
        setApi("/parking/changePlateNumber");
        setResponseClazz(ParkingChangePlateNumberRestResponse.class);
    }
}
