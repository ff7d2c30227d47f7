package com.taltevo.android.rest.forum;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.CheckForumModuleAppAdminRestResponse;
import com.taltevo.rest.forum.CheckModuleAppAdminCommand;

/**
 * Request: check forum module app admin (/forum/checkForumModuleAppAdmin); the reply is a CheckForumModuleAppAdminRestResponse.
 */
public class CheckForumModuleAppAdminRequest extends RestRequestBase {

    public CheckForumModuleAppAdminRequest(Context context, CheckModuleAppAdminCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/forum/checkForumModuleAppAdmin");
        // The command is the shorter CheckModuleAppAdminCommand; the reply is parsed into the
        // forum-specific response.
        setResponseClazz(CheckForumModuleAppAdminRestResponse.class);
    }
}
