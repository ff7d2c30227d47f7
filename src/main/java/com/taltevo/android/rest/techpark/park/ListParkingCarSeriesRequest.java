/*
 * Sends a caller-built ListParkingCarSeriesCommand to /parking/listParkingCarSeries and expects a
 * ParkingListParkingCarSeriesRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCarSeriesRestResponse;

public class ListParkingCarSeriesRequest extends RestRequestBase {

    /**
     * The caller fills cmd; the constructor only fixes the endpoint path and its paired response
     * type.
     */
    public ListParkingCarSeriesRequest(Context context, ListParkingCarSeriesCommand cmd) {
        super(context, cmd);

        setApi("/parking/listParkingCarSeries");
        setResponseClazz(ParkingListParkingCarSeriesRestResponse.class);
    }
}
