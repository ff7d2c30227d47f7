/*
 * Fetches the detail of a user remind tag through the remind API. It only sets the endpoint and
 * response class; there is no cache or event handling.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetUserRemindTagDetailRestResponse;
import com.taltevo.rest.remind.command.GetUserRemindTagDetailCommand;

public class GetUserRemindTagDetailRequest extends RestRequestBase {

    public GetUserRemindTagDetailRequest(Context context, GetUserRemindTagDetailCommand command) {
        super(context, command);
        setApi("/remind/getUserRemindTagDetail");
        setResponseClazz(GetUserRemindTagDetailRestResponse.class);
    }
}
