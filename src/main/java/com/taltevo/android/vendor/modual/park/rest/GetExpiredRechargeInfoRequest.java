/*
 * Sends a GetExpiredRechargeInfoCommand to the expired-recharge-info endpoint and sets
 * ParkingGetExpiredRechargeInfoRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetExpiredRechargeInfoCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetExpiredRechargeInfoRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.GetExpiredRechargeInfoCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingGetExpiredRechargeInfoRestResponse}
 */
public class GetExpiredRechargeInfoRequest extends RestRequestBase {
    /**
     * The command's class name, the last path segment and the response class name all share
     * "GetExpiredRechargeInfo", which keeps the three easy to match.
     */
    public GetExpiredRechargeInfoRequest(Context context, GetExpiredRechargeInfoCommand command) {
        super(context, command);
        setApi("/parking/getExpiredRechargeInfo");
        setResponseClazz(ParkingGetExpiredRechargeInfoRestResponse.class);
    }
}
