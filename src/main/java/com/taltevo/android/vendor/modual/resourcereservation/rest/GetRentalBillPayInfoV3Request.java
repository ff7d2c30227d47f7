package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoV3RestResponse;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoCommand;

/**
 * Request: the payment of a rental bill, version 3 of the pay flow (/rental/getRentalBillPayInfoV3); the reply is a GetRentalBillPayInfoV3RestResponse.
 */
public class GetRentalBillPayInfoV3Request extends RestRequestBase {

    public GetRentalBillPayInfoV3Request(Context context, GetRentalBillPayInfoCommand command) {
        super(context, command);
        setApi("/rental/getRentalBillPayInfoV3");
        // Same GetRentalBillPayInfoCommand as the older request, but the reply is parsed into the
        // V3 class, so the two replies are not interchangeable.
        setResponseClazz(GetRentalBillPayInfoV3RestResponse.class);
    }
}
