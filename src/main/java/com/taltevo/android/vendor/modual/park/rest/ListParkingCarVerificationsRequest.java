/*
 * Sends a ListParkingCarVerificationsCommand to the car-verifications listing endpoint and names
 * ParkingListParkingCarVerificationsRestResponse for the reply.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCarVerificationsRestResponse;

/**
 * {@link ListParkingCarVerificationsCommand}
 * {@link ParkingListParkingCarVerificationsRestResponse}
 */
public class ListParkingCarVerificationsRequest extends RestRequestBase {
    /**
     * The path and the response class both come from the same "ListParkingCarVerifications" name,
     * so renaming the endpoint means changing both lines below.
     */
    public ListParkingCarVerificationsRequest(Context context, ListParkingCarVerificationsCommand command) {
        super(context, command);
        setApi("/parking/listParkingCarVerifications");
        setResponseClazz(ParkingListParkingCarVerificationsRestResponse.class);
    }
}
