/*
 * Wraps an AddOwnerCardCommand as a call to the "/parking/addOwnerCard" endpoint and sets only the
 * path.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.AddOwnerCardCommand;

/**
 * 申请成为车主
 */

public class AddOwnerCardRequest extends RestRequestBase {
    /**
     * No response class is set here, unlike most requests in this package, so whatever
     * RestRequestBase does without one applies.
     */
    public AddOwnerCardRequest(Context context, AddOwnerCardCommand command) {
        super(context, command);
        setApi("/parking/addOwnerCard");
    }
}
