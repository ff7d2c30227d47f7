/*
 * Sends a caller-built GetParkingTempFeeCommand to /parking/getParkingTempFee and expects a
 * ParkingGetParkingTempFeeRestResponse.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingTempFeeRestResponse;

public class GetParkingTempFeeRequest extends RestRequestBase {

    /**
     * The caller fills cmd; the constructor only fixes the endpoint path and its paired response
     * type.
     */
    public GetParkingTempFeeRequest(Context context, GetParkingTempFeeCommand cmd) {
        super(context, cmd);

        setApi("/parking/getParkingTempFee");
        setResponseClazz(ParkingGetParkingTempFeeRestResponse.class);
    }
}
