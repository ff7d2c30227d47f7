package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.UpdateRemindStatusCommand;
import com.taltevo.rest.remind.UpdateRemindStatusRestResponse;

/**
 * Marks a remind done or to-do. The answer carries the remind as stored and, for a repeating
 * remind ticked off, its next occurrence.
 */
public class UpdateRemindStatusRequest extends RestRequestBase {

    public UpdateRemindStatusRequest(Context context, UpdateRemindStatusCommand command) {
        super(context, command);
        // The server path of this request.
        setApi("/remind/updateRemindStatus");
        // The answer is parsed as UpdateRemindStatusRestResponse.
        setResponseClazz(UpdateRemindStatusRestResponse.class);
    }
}
