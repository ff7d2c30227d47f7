/*
 * Posts a bind-phone command to the user API and, on the background result, records a successful
 * login keyed by the command's region code and phone, then starts the user-info service and
 * connects the client controller. The command is kept in a field because those two values come
 * from it, not from the response.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.BindPhoneCommand;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.user.rest.user.BindPhoneByAppRestResponse;

public class BindPhoneRequest extends RestRequestBase {

    private BindPhoneCommand bindPhoneCommand;

    public BindPhoneRequest(Context context, BindPhoneCommand bindPhoneCommand) {
        super(context, bindPhoneCommand);
        this.bindPhoneCommand = bindPhoneCommand;

        setApi("/user/bindPhoneByApp");
        setResponseClazz(BindPhoneByAppRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The cast matches the response class set in the constructor.
        BindPhoneByAppRestResponse response = (BindPhoneByAppRestResponse)getRestResponse();
        LogonCommandResponse logonCommandResponse = response.getResponse();

        LocalPreferences.logonSuccess(
                getContext(),
                bindPhoneCommand.getRegionCode(),
                bindPhoneCommand.getPhone(),
                logonCommandResponse);
        GetUserInfoService.startService(getContext());
        TaltevoApp.getClientController().connect();
    }
}
