package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class CheckAclinkPrivilegeRequest extends RestRequestBase {

    /**
     * Sends to /aclink/checkAclinkPrivilege and reads the result as a String in
     * StringRestResponse.
     */
    public CheckAclinkPrivilegeRequest(Context context, CheckAclinkPrivilegeCommand cmd) {
        super(context, cmd);
        setApi("/aclink/checkAclinkPrivilege");
        setResponseClazz(StringRestResponse.class);
    }
}
