package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class CheckMgmtAuthRequest extends RestRequestBase {

    /**
     * Reuses CheckAclinkPrivilegeCommand but sends it to /aclink/checkMgmtAuth.
     */
    public CheckMgmtAuthRequest(Context context, CheckAclinkPrivilegeCommand cmd) {
        super(context, cmd);
        setApi("/aclink/checkMgmtAuth");
        setResponseClazz(StringRestResponse.class);
    }
}
