package com.taltevo.android.rest.share;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.share.ShareCommand;

/**
 * Request: share notify (/share/shareNotify); the reply carries no payload the callers read.
 */
public class ShareNotifyRequest extends RestRequestBase {

    public ShareNotifyRequest(Context context, ShareCommand command) {
        super(context, command);
        init();
    }

    /**
     * No reply class is set; only the path is set on top of the base request.
     */
    private void init() {
        setApi("/share/shareNotify");
    }
}
