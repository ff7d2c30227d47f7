package com.taltevo.android.rest.address;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.address.ClaimAddressCommand;

/**
 * Request: claim address (/address/claimAddress); the reply carries no payload the callers read.
 */
public class ClaimAddressRequest extends RestRequestBase {

    public ClaimAddressRequest(Context context, ClaimAddressCommand command) {
        super(context, command);
        // The path comes from ApiConstants instead of a literal; no response class is set.
        setApi(ApiConstants.ADDRESS_CLAIMADDRESS_URL);
    }
}
