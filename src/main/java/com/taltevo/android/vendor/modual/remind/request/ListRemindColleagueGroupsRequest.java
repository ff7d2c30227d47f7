/*
 * Lists remind colleague groups through the remind API. It only sets the endpoint and response
 * class; the result is not cached here.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListRemindColleagueGroupsRestResponse;
import com.taltevo.rest.remind.command.ListRemindColleagueGroupsCommand;

public class ListRemindColleagueGroupsRequest extends RestRequestBase {

    public ListRemindColleagueGroupsRequest(Context context, ListRemindColleagueGroupsCommand command) {
        super(context, command);
        setApi("/remind/listRemindColleagueGroups");
        setResponseClazz(ListRemindColleagueGroupsRestResponse.class);
    }
}
