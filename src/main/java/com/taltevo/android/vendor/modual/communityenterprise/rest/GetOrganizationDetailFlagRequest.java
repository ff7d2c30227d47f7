package com.taltevo.android.vendor.modual.communityenterprise.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetOrganizationDetailFlagCommand;

/**
 * Request: whether the enterprises of a community open a detail page (/org/getOrganizationDetailFlag).
 */
public class GetOrganizationDetailFlagRequest extends RestRequestBase {

    public GetOrganizationDetailFlagRequest(Context context, GetOrganizationDetailFlagCommand command) {
        super(context, command);
        setApi("/org/getOrganizationDetailFlag");
        // Replies parse into GetOrganizationDetailFlagRestResponse, which carries the flag as a
        // Byte.
        setResponseClazz(GetOrganizationDetailFlagRestResponse.class);
    }
}
