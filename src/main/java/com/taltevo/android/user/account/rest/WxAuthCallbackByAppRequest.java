/*
 * Sends the wxauth callback command as a GET request and reads back whether the authorized account
 * is already bound to a phone. It logs the user in only when the response passes the access-point
 * check and reports the BIND type. In that case it copies the login fields into a
 * LogonCommandResponse, saves the login, starts the user-info service and connects the client
 * controller. Any other bind type leaves local login state unchanged.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.CheckWxAuthIsBindPhoneResponse;
import com.taltevo.rest.user.user.CheckWxAuthIsBindPhoneRestResponse;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.rest.user.user.WxAuthBindPhoneType;
import com.taltevo.rest.user.user.WxAuthCallBackCommand;

public class WxAuthCallbackByAppRequest extends RestRequestBase {

    public WxAuthCallbackByAppRequest(Context context, WxAuthCallBackCommand command){
        super(context, command);

        setApi("/wxauth/authCallbackByApp");
        // GET
        setMethod(0);
        setResponseClazz(CheckWxAuthIsBindPhoneRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        CheckWxAuthIsBindPhoneRestResponse restResponse = (CheckWxAuthIsBindPhoneRestResponse) getRestResponse();
        CheckWxAuthIsBindPhoneResponse response = restResponse.getResponse();
        if (response != null && MessagePreference.checkAccessPoints(response.getAccessPoints())) {
            //已绑定手机
            if (WxAuthBindPhoneType.fromCode(response.getBindType()) == WxAuthBindPhoneType.BIND) {
                // The callback response is a different type from the logon response that
                // logonSuccess takes, so uid, token, content server and access points are copied
                // across.
                LogonCommandResponse r = new LogonCommandResponse();
                r.setUid(response.getUid());
                r.setLoginToken(response.getLoginToken());
                r.setContentServer(response.getContentServer());
                r.setAccessPoints(response.getAccessPoints());
                // A null region code from the server falls back to 86.
                int regionCode = response.getRegionCode() == null ? 86 : response.getRegionCode();
                LocalPreferences.logonSuccess(
                        getContext(),
                        regionCode,
                        response.getIdentifierToken(),
                        r);
                GetUserInfoService.startService(getContext());
                TaltevoApp.getClientController().connect();
            }
        }
    }
}
