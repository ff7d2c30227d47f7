/*
 * Fetches colleague group busy time from the remind API, using the group-reminds command type as
 * its parameters. The reply is parsed as GetColleagueGroupBusyTimeRestResponse, and nothing is
 * cached or posted.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetColleagueGroupBusyTimeRestResponse;
import com.taltevo.rest.remind.command.GetColleagueGroupRemindsCommand;

public class GetColleagueGroupBusyTimeRequest extends RestRequestBase {

    public GetColleagueGroupBusyTimeRequest(Context context, GetColleagueGroupRemindsCommand command) {
        super(context, command);
        setApi("/remind/getColleagueGroupBusyTime");
        setResponseClazz(GetColleagueGroupBusyTimeRestResponse.class);
    }
}
