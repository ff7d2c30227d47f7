package com.taltevo.android.rest.techpark.punch;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchClockCommand;

/**
 * Request: punch clock (/techpark/punch/punchClock); the reply is a PunchClockRestResponse.
 */
public class PunchClockRequest extends RestRequestBase {

    public PunchClockRequest(Context context, PunchClockCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/techpark/punch/punchClock");
        // The reply class is this package's PunchClockRestResponse, which wraps a
        // PunchClockResponse payload.
        setResponseClazz(PunchClockRestResponse.class);
    }
}
