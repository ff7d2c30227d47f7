package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.CreateResetIdentifierAppealCommand;

/**
 * Request: create reset identifier appeal (/user/createResetIdentifierAppeal); the reply carries no payload the callers read.
 */
public class CreateResetIdentifierAppealRequest extends RestRequestBase {

    public CreateResetIdentifierAppealRequest(Context context, CreateResetIdentifierAppealCommand command) {
        super(context, command);
        init();
    }

    /**
     * Only the path is set here; no reply class is given, so no typed payload is read back.
     */
    private void init() {
        setApi("/user/createResetIdentifierAppeal");
    }
}
