package com.taltevo.android.rest.launchpadbase;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand;

/**
 * Request: list launch pad apps (/launchpadbase/listLaunchPadApps); the reply carries no payload the callers read.
 */
public class ListLaunchPadAppsRequest extends RestRequestBase {

    public ListLaunchPadAppsRequest(Context context, ListLaunchPadAppsCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/launchpadbase/listLaunchPadApps");
    }
}
