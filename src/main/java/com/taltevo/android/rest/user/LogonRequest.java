/*
 * Logs the user on. Building the request marks the local state offline. A result is accepted only
 * when the response exists and its access points pass MessagePreference.checkAccessPoints.
 * Acceptance then stores the session, sets the web cookie, starts the user-info service and
 * connects the client controller.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.authcenter.rest.authcenter.LogonRestResponse;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.user.LogonCommandResponse;

public class LogonRequest extends RestRequestBase {

	private LogonCommand cmd;
	
	public LogonRequest(Context context, LogonCommand cmd) {
		super(context, cmd);
		setApi("/user/logon");
		setResponseClazz(LogonRestResponse.class);
		// This runs when the request object is built, before any response arrives.
		LocalPreferences.offLine(context);

		this.cmd = cmd;
	}
	
	@Override
	protected void onBackgroundResult() {
		
		LogonCommandResponse logonCommandResponse = ((LogonRestResponse)(getRestResponse())).getResponse();

		// If either check fails, no session is stored and nothing is started.
		if(null != logonCommandResponse && MessagePreference.checkAccessPoints(logonCommandResponse.getAccessPoints())){
			LocalPreferences.logonSuccess(getContext(), cmd.getRegionCode(), cmd.getUserIdentifier(), logonCommandResponse);
			// The cookie is set only after logonSuccess has stored the response.
			WebUtils.setCookie(getContext());
			
			GetUserInfoService.startService(getContext());
			TaltevoApp.getClientController().connect();
		}
	}
}
