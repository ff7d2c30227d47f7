/*
 * Sends a RequestCarVerificationCommand to the request-verification endpoint and names
 * ParkingRequestCarVerificationRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.RequestCarVerificationCommand;
import com.taltevo.parking.rest.parking.parking.ParkingRequestCarVerificationRestResponse;

/**
 * {@link RequestCarVerificationCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingRequestCarVerificationRestResponse}
 */
public class RequestCarVerificationRequest extends RestRequestBase {

    /**
     * Unlike DeleteCarVerificationRequest, this constructor only sets the path and the response
     * class and keeps no extra state.
     */
    public RequestCarVerificationRequest(Context context, RequestCarVerificationCommand command) {
        super(context, command);
        setApi("/parking/requestCarVerification");
        setResponseClazz(ParkingRequestCarVerificationRestResponse.class);
    }
}
