package com.taltevo.android.rest.community;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.FindDefaultCommunityRestResponse;

/**
 * Request: find default community (/community/findDefaultCommunity); the reply is a FindDefaultCommunityRestResponse.
 */
public class FindDefaultCommunityRequest extends RestRequestBase {

    public FindDefaultCommunityRequest(Context context) {
        // No command is sent, so the context-only base constructor is used.
        super(context);
        init();
    }

    private void init() {
        setApi("/community/findDefaultCommunity");
        setResponseClazz(FindDefaultCommunityRestResponse.class);
    }
}
