/*
 * Fetches the detail of one remind colleague group through the remind API. It only sets the
 * endpoint and response class, and adds no cache or event handling after the result.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindColleagueGroupDetailRestResponse;
import com.taltevo.rest.remind.command.GetRemindColleagueGroupDetailCommand;

public class GetRemindColleagueGroupDetailRequest extends RestRequestBase {

    public GetRemindColleagueGroupDetailRequest(Context context, GetRemindColleagueGroupDetailCommand command) {
        super(context, command);
        setApi("/remind/getRemindColleagueGroupDetail");
        setResponseClazz(GetRemindColleagueGroupDetailRestResponse.class);
    }
}
