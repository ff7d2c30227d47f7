package com.taltevo.android.rest.contact;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.ApproveContactCommand;

/**
 * Request: approve contact (/contact/approveContact); the reply carries no payload the callers read.
 */
public class ApproveContactRequest extends RestRequestBase {

    public ApproveContactRequest(Context context, ApproveContactCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // No response class is set; the command type comes from the enterprise package.
        setApi("/contact/approveContact");
    }
}
