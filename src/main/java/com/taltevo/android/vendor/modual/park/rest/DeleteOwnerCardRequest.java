/*
 * Sends a DeleteOwnerCardCommand to the "/parking/deleteOwnerCard" endpoint.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.DeleteOwnerCardCommand;
import com.taltevo.rest.organization.pm.AddOrganizationOwnerAddressRestResponse;

public class DeleteOwnerCardRequest extends RestRequestBase {
    public DeleteOwnerCardRequest(Context context, DeleteOwnerCardCommand command) {
        super(context, command);
        setApi("/parking/deleteOwnerCard");
        // The reply type comes from the organization package,
        // AddOrganizationOwnerAddressRestResponse, not from the parking response classes that the
        // other requests here use.
        setResponseClazz(AddOrganizationOwnerAddressRestResponse.class);
    }
}
