package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsRestResponse;

/**
 * Request: list launch pad apps (/launchpadbase/listLaunchPadApps); the apps are cached in
 * LaunchPadAppsCache under this request's api key, where the card's loader reads them.
 */
public class ListLaunchPadAppsRequest extends RestRequestBase {

    public ListLaunchPadAppsRequest(Context context, ListLaunchPadAppsCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/launchpadbase/listLaunchPadApps");
        setResponseClazz(ListLaunchPadAppsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // This cast matches the reply class set in init().
        ListLaunchPadAppsRestResponse response = (ListLaunchPadAppsRestResponse) getRestResponse();
        // The update always runs. A missing reply or body passes null as the apps for this api key
        // rather than skipping the write.
        LaunchPadAppsCache.update(getContext(), getApiKey(),
                response == null || response.getResponse() == null ? null : response.getResponse().getLaunchPadApps());
    }
}
