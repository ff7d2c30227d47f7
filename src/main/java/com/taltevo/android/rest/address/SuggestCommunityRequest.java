package com.taltevo.android.rest.address;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.SuggestCommunityCommand;
import com.taltevo.rest.address.SuggestCommunityRestResponse;

/**
 * Request: suggest community (/address/suggestCommunity); the reply is a SuggestCommunityRestResponse.
 */
public class SuggestCommunityRequest extends RestRequestBase {

    public SuggestCommunityRequest(Context context, SuggestCommunityCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/address/suggestCommunity");
        // The reply is parsed into SuggestCommunityRestResponse; change both together if the
        // endpoint changes.
        setResponseClazz(SuggestCommunityRestResponse.class);
    }
}
