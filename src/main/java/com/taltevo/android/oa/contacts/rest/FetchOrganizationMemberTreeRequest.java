package com.taltevo.android.oa.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeCommand;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeRestResponse;

/**
 * Request: the organization tree with its members and labels (/newOrg/fetchOrganizationMemberTree).
 */
public class FetchOrganizationMemberTreeRequest extends RestRequestBase {

    public FetchOrganizationMemberTreeRequest(Context context, FetchOrganizationMemberTreeCommand command) {
        super(context, command);
        setApi("/newOrg/fetchOrganizationMemberTree");
        // The response is parsed into this class, so the class and the api path must change
        // together.
        setResponseClazz(FetchOrganizationMemberTreeRestResponse.class);
    }
}
