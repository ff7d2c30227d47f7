/*
 * Verifies and logs on in one call. It stores the result with the region code from the command and
 * the identifier supplied through cache(). It then starts the user-info service and connects the
 * client controller.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.VerifyAndLogonCommand;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.user.rest.user.VerifyAndLogonRestResponse;

public class VerifyAndLogonRequest extends RestRequestBase {

	private VerifyAndLogonCommand cmd;

	/**
	 * Stored as the logon identifier, and null unless cache() was called.
	 */
	private String identifier;
	private String password;

	public VerifyAndLogonRequest(Context context, VerifyAndLogonCommand cmd) {
		super(context, cmd);
		setApi("/user/verifyAndLogon");
		setResponseClazz(VerifyAndLogonRestResponse.class);

		this.cmd = cmd;
	}

	/**
	 * Call this before the result arrives, so logonSuccess gets the identifier.
	 */
	public void cache(String identifier, String password) {
		this.identifier = identifier;
		this.password = password;
	}

	@Override
	protected void onBackgroundResult() {
		
		// The response is passed on without a null check.
		LogonCommandResponse logonCommandResponse = ((VerifyAndLogonRestResponse)(getRestResponse())).getResponse();
		LocalPreferences.logonSuccess(getContext(), cmd.getRegionCode(), identifier, logonCommandResponse);
		
		GetUserInfoService.startService(getContext());
		TaltevoApp.getClientController().connect();

	}

}
