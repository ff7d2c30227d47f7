package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponse;
import com.taltevo.rest.rentalv2.ChangeRentalBillPayInfoCommand;

/**
 * Request: change the amount to pay of a rental bill (/rental/changeRentalBillPayInfo); the reply is a RestResponse.
 */
public class ChangeRentalBillPayInfoRequest extends RestRequestBase {

    public ChangeRentalBillPayInfoRequest(Context context, ChangeRentalBillPayInfoCommand command) {
        super(context, command);
        setApi("/rental/changeRentalBillPayInfo");
        // The reply is read only as a plain RestResponse, so nothing past the common result fields
        // is parsed.
        setResponseClazz(RestResponse.class);
    }
}
