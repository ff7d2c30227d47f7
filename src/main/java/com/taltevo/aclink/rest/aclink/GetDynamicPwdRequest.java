package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class GetDynamicPwdRequest extends RestRequestBase {

    /**
     * Sends a ThirdPartCustomConfigCommand; the password comes back as the single string in
     * StringRestResponse.
     */
    public GetDynamicPwdRequest(Context context, ThirdPartCustomConfigCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getDynamicPwd");
        setResponseClazz(StringRestResponse.class);
    }
}
