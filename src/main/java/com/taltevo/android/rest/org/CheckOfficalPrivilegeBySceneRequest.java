package com.taltevo.android.rest.org;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneCommand;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneRestResponse;

/**
 * Request: check offical privilege by scene (/org/checkOfficalPrivilegeByScene); the reply is a CheckOfficalPrivilegeBySceneRestResponse.
 */
public class CheckOfficalPrivilegeBySceneRequest extends RestRequestBase {

    public CheckOfficalPrivilegeBySceneRequest(Context context, CheckOfficalPrivilegeBySceneCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // The path text is matched as written, "Offical" included. Renaming it here alone would
        // point at a different endpoint.
        setApi("/org/checkOfficalPrivilegeByScene");
        setResponseClazz(CheckOfficalPrivilegeBySceneRestResponse.class);
    }
}
