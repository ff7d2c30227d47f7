package com.taltevo.android.rest.version;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionRequestCommand;

/**
 * Request: get version urls (/version/getVersionUrls); the reply is a GetVersionUrlsRestResponse.
 */
public class GetVersionUrlsRequest extends RestRequestBase {

    public GetVersionUrlsRequest(Context context, VersionRequestCommand command) {
        super(context, command);
        init();
    }

    /**
     * Both version requests take the same VersionRequestCommand; only the path and reply class
     * differ.
     */
    private void init() {
        setApi("/version/getVersionUrls");
        setResponseClazz(GetVersionUrlsRestResponse.class);
    }
}
