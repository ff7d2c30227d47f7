/*
 * Builds a request for the user registration settings that also carries a caller-supplied origin
 * marker, which is kept on the request object and not passed to the base class.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserRegisterSettingCommand;
import com.taltevo.rest.user.GetUserRegisterSettingRestResponse;

public class GetUserRegisterSettingRequest extends RestRequestBase {

    private int from; // 请求来源标记，0 为默认

    public GetUserRegisterSettingRequest(Context context, GetUserRegisterSettingCommand command) {
        // Delegates with an origin marker of 0.
        this(context, command, 0);
    }

    public GetUserRegisterSettingRequest(Context context, GetUserRegisterSettingCommand command, int from) {
        super(context, command);
        this.from = from;

        setApi("/user/getUserRegisterSetting");
        setResponseClazz(GetUserRegisterSettingRestResponse.class);
    }

    public int getFrom() {
        return from;
    }
}
