package com.taltevo.android.rest.contact;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.RejectContactCommand;

/**
 * Request: reject contact (/contact/rejectContact); the reply carries no payload the callers read.
 */
public class RejectContactRequest extends RestRequestBase {

    public RejectContactRequest(Context context, RejectContactCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // No response class is set, as nothing is read from the reply.
        setApi("/contact/rejectContact");
    }
}
