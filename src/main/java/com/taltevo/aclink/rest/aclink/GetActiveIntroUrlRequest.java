package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class GetActiveIntroUrlRequest extends RestRequestBase {

    public GetActiveIntroUrlRequest(Context context) {
        // Takes no command; the reply is a StringRestResponse carrying a single string.
        super(context);
        setApi("/aclink/getActiveIntroUrl");
        setResponseClazz(StringRestResponse.class);
    }
}
