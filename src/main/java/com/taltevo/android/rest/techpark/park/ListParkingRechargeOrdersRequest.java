/*
 * Sends a caller-built ListParkingRechargeOrdersCommand to /parking/listParkingRechargeOrders and
 * expects a ParkingListParkingRechargeOrdersRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingRechargeOrdersRestResponse;

public class ListParkingRechargeOrdersRequest extends RestRequestBase {

    /**
     * Everything sent comes from cmd as given; this constructor adds only the path and the
     * response type.
     */
    public ListParkingRechargeOrdersRequest(Context context, ListParkingRechargeOrdersCommand cmd) {
        super(context, cmd);

        setApi("/parking/listParkingRechargeOrders");
        setResponseClazz(ParkingListParkingRechargeOrdersRestResponse.class);
    }
}
