/*
 * Sends a GetParkingCardsCommand to the parking-cards endpoint and names
 * ParkingGetParkingCardsRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetParkingCardsCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingCardsRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.GetParkingCardsCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingGetParkingCardsRestResponse}
 */
public class GetParkingCardsRequest extends RestRequestBase {

    /**
     * Here the command name, path and response name all use "GetParkingCards", unlike the
     * owner-card listing, which uses "listOwnerCards".
     */
    public GetParkingCardsRequest(Context context, GetParkingCardsCommand command) {
        super(context, command);
        setApi("/parking/getParkingCards");
        setResponseClazz(ParkingGetParkingCardsRestResponse.class);
    }
}
