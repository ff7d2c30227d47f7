/*
 * Fetches the user's treasure data and applies the default activity list style from it as a static
 * setting.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListTreasureResponse;
import com.taltevo.rest.user.ListTreasureRestResponse;

public class ListTreasureRequest extends RestRequestBase {

	public ListTreasureRequest(Context context) {
		super(context);
		setApi("/user/listTreasure");
		setResponseClazz(ListTreasureRestResponse.class);
	}

	@Override
	protected void onBackgroundResult() {
		super.onBackgroundResult();

		// Only the default list style is taken from the response payload.
		ListTreasureResponse response = ((ListTreasureRestResponse) getRestResponse()).getResponse();

		if(null != response) {
			// Runs only when the payload exists; otherwise the current style is kept.
			StaticUtils.setActivityDefaultListStyle(response.getActivityDefaultListStyle());
		}

	}
}
