/*
 * Fetches the active personal-center settings. When the parsed response has a body, it serializes
 * that body to JSON with GsonHelper and saves it through AccountPreferences as the account
 * configuration. Saving happens on the background result path, after the base class has handled
 * the response.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.user.account.AccountPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsCommand;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsRestResponse;

public class ListActivePersonalCenterSettingsRequest extends RestRequestBase {

    public ListActivePersonalCenterSettingsRequest(Context context, ListActivePersonalCenterSettingsCommand command) {
        super(context, command);

        setApi("/personal_center/listActivePersonalCenterSettingsV2");
        setResponseClazz(ListActivePersonalCenterSettingsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The cast matches the response class set in the constructor.
        ListActivePersonalCenterSettingsRestResponse restResponse = (ListActivePersonalCenterSettingsRestResponse) getRestResponse();
        ListActivePersonalCenterSettingsResponse response = restResponse.getResponse();
        // A missing response body leaves the previously saved configuration untouched.
        if (null != response) {
            AccountPreferences.saveAccountConfig(getContext(), GsonHelper.toJson(response));
        }
    }
}
