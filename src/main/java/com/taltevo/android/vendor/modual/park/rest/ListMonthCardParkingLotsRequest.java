/*
 * Sends a ListMonthCardParkingLotsCommand to the month-card parking-lots endpoint and expects a
 * ParkingListMonthCardParkingLotsRestResponse.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListMonthCardParkingLotsCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListMonthCardParkingLotsRestResponse;

/**
 * {@link ListMonthCardParkingLotsCommand}
 * {@link ParkingListMonthCardParkingLotsRestResponse}
 */
public class ListMonthCardParkingLotsRequest extends RestRequestBase {
    /**
     * The command and response types are tied together only by this constructor; passing a
     * different command type will not compile against this signature.
     */
    public ListMonthCardParkingLotsRequest(Context context, ListMonthCardParkingLotsCommand command) {
        super(context, command);
        setApi("/parking/listMonthCardParkingLots");
        setResponseClazz(ParkingListMonthCardParkingLotsRestResponse.class);
    }
}
