package com.taltevo.android.group.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Approves or refuses an application about a club at the given /group/ api (join request,
 * manager request, invitation); the reply carries no data.
 */
public class GroupApplyRequest extends RestRequestBase {

    public GroupApplyRequest(Context context, String api, GroupApplyCommand command) {
        super(context, command);
        // The caller passes the api, so one request class serves join, manager and invitation
        // answers.
        setApi(api);
        setResponseClazz(RestResponseBase.class);
    }
}
