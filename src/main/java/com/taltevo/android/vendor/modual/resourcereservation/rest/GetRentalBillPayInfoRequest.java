package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoRestResponse;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoCommand;

/**
 * Request: the payment of a rental bill (/rental/getRentalBillPayInfo); the reply is a GetRentalBillPayInfoRestResponse.
 */
public class GetRentalBillPayInfoRequest extends RestRequestBase {

    public GetRentalBillPayInfoRequest(Context context, GetRentalBillPayInfoCommand command) {
        super(context, command);
        setApi("/rental/getRentalBillPayInfo");
        // Takes the same command as the V3 request; only the path and the reply class differ
        // between the two.
        setResponseClazz(GetRentalBillPayInfoRestResponse.class);
    }
}
