package com.taltevo.android.rest.hotline;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.GetHotlineListCommand;
import com.taltevo.rest.servicehotline.GetHotlineListRestResponse;

/**
 * Request: get hotline list (/hotline/getHotlineList); the reply is a GetHotlineListRestResponse.
 */
public class GetHotlineListRequest extends RestRequestBase {

    public GetHotlineListRequest(Context context, GetHotlineListCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // Path and reply class are set together in init(), so both are in place once the
        // constructor returns.
        setApi("/hotline/getHotlineList");
        setResponseClazz(GetHotlineListRestResponse.class);
    }
}
