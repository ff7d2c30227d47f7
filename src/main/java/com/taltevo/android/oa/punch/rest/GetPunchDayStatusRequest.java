package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;

/**
 * The punch state of a day (today when no query time is given): what to punch next, its rule
 * intervals and logs.
 */
public class GetPunchDayStatusRequest extends RestRequestBase {

    /**
     * Sends the command to the punch day status API; the reply is parsed as
     * PunchGetPunchDayStatusRestResponse.
     */
    public GetPunchDayStatusRequest(Context context, GetPunchDayStatusCommand command) {
        super(context, command);
        setApi("/techpark/punch/getPunchDayStatus");
        setResponseClazz(PunchGetPunchDayStatusRestResponse.class);
    }
}
