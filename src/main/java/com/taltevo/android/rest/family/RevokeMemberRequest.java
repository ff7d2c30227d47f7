package com.taltevo.android.rest.family;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.RevokeMemberCommand;

/**
 * Request: revoke member (/family/revokeMember); the reply carries no payload the callers read.
 */
public class RevokeMemberRequest extends RestRequestBase {

    public RevokeMemberRequest(Context context, RevokeMemberCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // No response class is set; the reply is not read.
        setApi("/family/revokeMember");
    }
}
