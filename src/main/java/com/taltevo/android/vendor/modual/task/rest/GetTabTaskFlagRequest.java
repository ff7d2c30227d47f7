package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.GetTabTaskFlagCommand;
import com.taltevo.rest.generaltask.GetTabTaskFlagRestResponse;

/**
 * For a search text, which task tabs (relation types) have matching tasks.
 */
public class GetTabTaskFlagRequest extends RestRequestBase {

    public GetTabTaskFlagRequest(Context context, GetTabTaskFlagCommand command) {
        super(context, command);
        setApi("/generalTask/getTabTaskFlag");
        setResponseClazz(GetTabTaskFlagRestResponse.class);
    }
}
