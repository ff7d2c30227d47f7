package com.taltevo.android.rest.launchpad;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;

/**
 * Request: get last launch pad layout by version code (/launchpad/getLastLaunchPadLayoutByVersionCode); the reply is a GetLastLaunchPadLayoutByVersionCodeRestResponse.
 */
public class GetLastLaunchPadLayoutByVersionCodeRequest extends RestRequestBase {

    /**
     * The command type is GetLaunchPadLayoutBySceneCommand from the ui.launchpad package, though
     * the endpoint and reply are named by version code.
     */
    public GetLastLaunchPadLayoutByVersionCodeRequest(Context context, GetLaunchPadLayoutBySceneCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/launchpad/getLastLaunchPadLayoutByVersionCode");
        setResponseClazz(GetLastLaunchPadLayoutByVersionCodeRestResponse.class);
    }
}
