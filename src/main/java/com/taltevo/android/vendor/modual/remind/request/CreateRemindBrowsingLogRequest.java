/*
 * Sends a command that records a remind browsing log to the remind API. Only the endpoint and
 * response class are set here; no cache or event handling follows the result.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.CreateRemindBrowsingLogRestResponse;
import com.taltevo.rest.remind.command.CreateRemindBrowsingLogCommand;

public class CreateRemindBrowsingLogRequest extends RestRequestBase {

    public CreateRemindBrowsingLogRequest(Context context, CreateRemindBrowsingLogCommand command) {
        super(context, command);
        setApi("/remind/createRemindBrowsingLog");
        setResponseClazz(CreateRemindBrowsingLogRestResponse.class);
    }
}
