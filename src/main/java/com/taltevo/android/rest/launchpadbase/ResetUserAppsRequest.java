/*
 * Sends a reset command to the launchpad user-apps reset endpoint and parses the reply as a full
 * app listing, the same type the app-list request uses.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpadbase.ResetUserAppsCommand;

public class ResetUserAppsRequest extends RestRequestBase{

    public ResetUserAppsRequest(Context context, ResetUserAppsCommand command) {
        super(context, command);

        setApi("/launchpadbase/resetUserApps");
        setResponseClazz(ListAllAppsRestResponse.class);
    }
}
