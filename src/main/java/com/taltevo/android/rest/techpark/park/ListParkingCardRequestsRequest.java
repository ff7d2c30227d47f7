/*
 * Sends a caller-built ListParkingCardRequestsCommand to /parking/listParkingCardRequests and
 * expects a ParkingListParkingCardRequestsRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCardRequestsRestResponse;

public class ListParkingCardRequestsRequest extends RestRequestBase {

    /**
     * Everything sent comes from cmd as given; this constructor adds only the path and the
     * response type.
     */
    public ListParkingCardRequestsRequest(Context context, ListParkingCardRequestsCommand cmd) {
        super(context, cmd);

        setApi("/parking/listParkingCardRequests");
        setResponseClazz(ParkingListParkingCardRequestsRestResponse.class);
    }
}
