package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SetUserInfoCommand;

/**
 * Request: set user info (/user/setUserInfo); the reply carries no payload the callers read.
 */
public class SetUserInfoRequest extends RestRequestBase {

    public SetUserInfoRequest(Context context, SetUserInfoCommand command) {
        super(context, command);
        init();
    }

    /**
     * Only the path is set; no reply class is given.
     */
    private void init() {
        setApi("/user/setUserInfo");
    }
}
