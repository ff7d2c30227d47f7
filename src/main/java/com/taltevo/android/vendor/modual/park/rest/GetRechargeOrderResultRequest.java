/*
 * Sends a GetRechargeResultCommand to the recharge-order-result endpoint and names
 * ParkingGetRechargeOrderResultRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetRechargeResultCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetRechargeOrderResultRestResponse;

/**
 * {@link com.taltevo.parking.rest.parking.GetRechargeResultCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingGetRechargeOrderResultRestResponse}
 */
public class GetRechargeOrderResultRequest extends RestRequestBase {
    /**
     * The command is named GetRechargeResultCommand without "Order", while the path and response
     * carry "RechargeOrderResult", so the names do not match one to one.
     */
    public GetRechargeOrderResultRequest(Context context, GetRechargeResultCommand command) {
        super(context, command);
        setApi("/parking/getRechargeOrderResult");
        setResponseClazz(ParkingGetRechargeOrderResultRestResponse.class);
    }
}
