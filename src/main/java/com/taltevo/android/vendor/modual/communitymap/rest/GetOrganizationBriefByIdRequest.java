package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.GetOrganizationBriefByIdCommand;
import com.taltevo.rest.organization.GetOrganizationBriefByIdRestResponse;

/**
 * Request: one organization in brief with its default attachment (/org/getOrganizationBriefById).
 */
public class GetOrganizationBriefByIdRequest extends RestRequestBase {

    /**
     * Posts the command to the organization brief API. The reply is read as
     * GetOrganizationBriefByIdRestResponse. Callers set the callback and run call().
     */
    public GetOrganizationBriefByIdRequest(Context context, GetOrganizationBriefByIdCommand command) {
        super(context, command);
        setApi("/org/getOrganizationBriefById");
        setResponseClazz(GetOrganizationBriefByIdRestResponse.class);
    }
}
