package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class GetAclinkMsgCmdRequest extends RestRequestBase {

    public GetAclinkMsgCmdRequest(Context context) {
        // Sends no command object; replies parse as ActivingRestResponse.
        super(context);
        setApi("/aclink/getAclinkMsgCmd");
        setResponseClazz(ActivingRestResponse.class);
    }
}
