package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class GetPrivatePolicyRequest extends RestRequestBase {

    public GetPrivatePolicyRequest(Context context, GetPrivatePolicyCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getPrivatePolicy");
        // The policy comes back as the single string in StringRestResponse.
        setResponseClazz(StringRestResponse.class);
    }
}
