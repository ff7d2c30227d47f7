package com.taltevo.android.rest.address;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.address.CreateServiceAddressCommand;

/**
 * Request: create service address (/address/createServiceAddress); the reply carries no payload the callers read.
 */
public class CreateServiceAddressRequest extends RestRequestBase {

    public CreateServiceAddressRequest(Context context, CreateServiceAddressCommand command) {
        super(context, command);
        // The path is taken from ApiConstants, not written inline; no response class is set, as
        // the reply is unused.
        setApi(ApiConstants.ADDRESS_CREATESERVICEADDRESS_URL);
    }
}
