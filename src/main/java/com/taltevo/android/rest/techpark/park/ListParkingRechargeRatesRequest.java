/*
 * Sends a caller-built ListParkingRechargeRatesCommand to /parking/listParkingRechargeRates and
 * expects a ParkingListParkingRechargeRatesRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingRechargeRatesCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingRechargeRatesRestResponse;

public class ListParkingRechargeRatesRequest extends RestRequestBase {

    /**
     * Everything sent comes from cmd as given; this constructor adds only the path and the
     * response type.
     */
    public ListParkingRechargeRatesRequest(Context context, ListParkingRechargeRatesCommand cmd) {
        super(context, cmd);

        setApi("/parking/listParkingRechargeRates");
        setResponseClazz(ParkingListParkingRechargeRatesRestResponse.class);
    }
}
