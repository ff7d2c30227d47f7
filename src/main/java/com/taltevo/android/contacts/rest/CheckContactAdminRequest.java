package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;

/**
 * Request: whether the user is an admin of the organization's contacts (/ui/user/checkContactAdmin).
 */
public class CheckContactAdminRequest extends RestRequestBase {

    /**
     * The command is posted to this path, and the answer is parsed as
     * UserCheckContactAdminRestResponse.
     */
    public CheckContactAdminRequest(Context context, CheckContactAdminCommand command) {
        super(context, command);
        setApi("/ui/user/checkContactAdmin");
        setResponseClazz(UserCheckContactAdminRestResponse.class);
    }
}
