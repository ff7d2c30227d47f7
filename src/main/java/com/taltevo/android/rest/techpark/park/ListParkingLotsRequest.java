/*
 * Sends a caller-built ListParkingLotsCommand to /parking/listParkingLots and expects a
 * ParkingListParkingLotsRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingLotsCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingLotsRestResponse;

public class ListParkingLotsRequest extends RestRequestBase {

    /**
     * The caller fills cmd; the constructor only fixes the endpoint path and its paired response
     * type.
     */
    public ListParkingLotsRequest(Context context, ListParkingLotsCommand cmd) {
        super(context, cmd);

        setApi("/parking/listParkingLots");
        setResponseClazz(ParkingListParkingLotsRestResponse.class);
    }
}
