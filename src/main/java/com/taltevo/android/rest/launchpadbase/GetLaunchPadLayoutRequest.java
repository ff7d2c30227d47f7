package com.taltevo.android.rest.launchpadbase;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpadbase.GetLaunchPadLayoutRestResponse;

/**
 * Request: get launch pad layout (/launchpadbase/getLaunchPadLayout); the reply is a GetLaunchPadLayoutRestResponse.
 */
public class GetLaunchPadLayoutRequest extends RestRequestBase {

    /**
     * The command comes from the launchpad package while the endpoint and reply class sit under
     * launchpadbase, so both imports are needed.
     */
    public GetLaunchPadLayoutRequest(Context context, GetLaunchPadLayoutCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/launchpadbase/getLaunchPadLayout");
        setResponseClazz(GetLaunchPadLayoutRestResponse.class);
    }
}
