/*
 * Sends a ListOwnerCardsCommand to "/parking/listOwnerCards" and names
 * ParkingListOwnerCardsRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListOwnerCardsCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListOwnerCardsRestResponse;

/**
 * {@link ListOwnerCardsCommand}
 * {@link ParkingListOwnerCardsRestResponse}
 */
public class ListOwnerCardsRequest extends RestRequestBase {
    /**
     * The constructor sets both the path and the response class, which AddOwnerCardRequest, its
     * counterpart for adding, does not.
     */
    public ListOwnerCardsRequest(Context context, ListOwnerCardsCommand command) {
        super(context, command);
        setApi("/parking/listOwnerCards");
        setResponseClazz(ParkingListOwnerCardsRestResponse.class);
    }
}
