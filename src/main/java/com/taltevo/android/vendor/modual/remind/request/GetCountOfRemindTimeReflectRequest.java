/*
 * Requests a count from the getCountOfRemindTimeReflect endpoint using the given command. It only
 * sets the endpoint and response class, and neither caches nor posts the result.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetCountOfRemindTimeReflectRestResponse;
import com.taltevo.rest.remind.command.GetCountOfRemindTimeReflectCommand;

public class GetCountOfRemindTimeReflectRequest extends RestRequestBase {

    public GetCountOfRemindTimeReflectRequest(Context context, GetCountOfRemindTimeReflectCommand command) {
        super(context, command);
        setApi("/remind/getCountOfRemindTimeReflect");
        setResponseClazz(GetCountOfRemindTimeReflectRestResponse.class);
    }
}
