/*
 * Declares the endpoint and response type for listing regions, filtered by the given
 * community-type command.
 */
package com.taltevo.android.rest.userauth;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.command.ListRegionByCommunityTypeCommand;
import com.taltevo.rest.user.user_auth.ListRegionRestResponse;

public class ListRegionRequest extends RestRequestBase {

	/**
	 * Adds no result handling beyond the base class.
	 */
	public ListRegionRequest(Context context, ListRegionByCommunityTypeCommand cmd) {
		super(context, cmd);
		setApi("/userAuth/listRegion");
		setResponseClazz(ListRegionRestResponse.class);
	}
}
