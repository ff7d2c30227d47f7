/*
 * Requests the user's treasure counts from the V2 endpoint with no command body, leaving all
 * parsing to the base class.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserTreasureNewRestResponse;

public class GetUserTreasureNewRequest extends RestRequestBase {

    public GetUserTreasureNewRequest(Context context) {
        super(context);

        setApi("/user/getUserTreasureNewV2");
        setResponseClazz(GetUserTreasureNewRestResponse.class);
    }

    /**
     * Adds nothing beyond the base handling.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
