package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetUserAndOrganizationInfoRestResponse;
import com.taltevo.rest.user.GetUserAndOrganizatinoInfoCommand;

/**
 * Loads an organization together with the user's membership in it (for the join page).
 */
public class GetUserAndOrganizationInfoRequest extends RestRequestBase {

    public GetUserAndOrganizationInfoRequest(Context context, GetUserAndOrganizatinoInfoCommand command) {
        super(context, command);

        // The reply is parsed into GetUserAndOrganizationInfoRestResponse.
        setApi("/org/getUserAndOrganizationInfo");
        setResponseClazz(GetUserAndOrganizationInfoRestResponse.class);
    }
}
