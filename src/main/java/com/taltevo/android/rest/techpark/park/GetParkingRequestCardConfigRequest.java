/*
 * Sends a caller-built GetParkingRequestCardConfigCommand to /parking/getParkingRequestCardConfig
 * and expects a ParkingGetParkingRequestCardConfigRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingRequestCardConfigRestResponse;

public class GetParkingRequestCardConfigRequest extends RestRequestBase {

    /**
     * Everything sent comes from cmd as given; this constructor adds only the path and the
     * response type.
     */
    public GetParkingRequestCardConfigRequest(Context context, GetParkingRequestCardConfigCommand cmd) {
        super(context, cmd);

        setApi("/parking/getParkingRequestCardConfig");
        setResponseClazz(ParkingGetParkingRequestCardConfigRestResponse.class);
    }
}
