package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.aclink.AclinkLogCreateCommand;

public class CreateAclinkLogRequest extends RestRequestBase {

    /**
     * The command type comes from com.taltevo.rest.aclink, not from this package.
     */
    public CreateAclinkLogRequest(Context context, AclinkLogCreateCommand cmd) {
        super(context, cmd);
        setApi("/aclink/createAclinkLog");
        setResponseClazz(StringRestResponse.class);
    }
}
