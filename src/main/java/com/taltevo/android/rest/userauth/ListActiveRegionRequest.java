/*
 * Declares the endpoint and response type for listing active regions, filtered by the given
 * community-type command.
 */
package com.taltevo.android.rest.userauth;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.command.ListActiveRegionByCommunityTypeCommand;
import com.taltevo.rest.user.user_auth.ListActiveRegionRestResponse;

public class ListActiveRegionRequest extends RestRequestBase {

	/**
	 * Adds no result handling, so the caller reads the parsed response.
	 */
	public ListActiveRegionRequest(Context context, ListActiveRegionByCommunityTypeCommand cmd) {
		super(context, cmd);
		setApi("/userAuth/listActiveRegion");
		setResponseClazz(ListActiveRegionRestResponse.class);
	}
}
