package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class GetMoredianActiveIntroUrlRequest extends RestRequestBase {

    public GetMoredianActiveIntroUrlRequest(Context context) {
        // Same shape as GetActiveIntroUrlRequest: no command and a string reply, with a different
        // API path.
        super(context);
        setApi("/aclink/getMoredianActiveIntroUrl");
        setResponseClazz(StringRestResponse.class);
    }
}
