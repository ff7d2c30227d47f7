package com.taltevo.android.rest.launchpadbase;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListOPPushCardsCommand;

/**
 * Request: list oppush cards (/launchpadbase/listOPPushCards); the reply carries no payload the callers read.
 */
public class ListOPPushCardsRequest extends RestRequestBase {

    public ListOPPushCardsRequest(Context context, ListOPPushCardsCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/launchpadbase/listOPPushCards");
    }
}
