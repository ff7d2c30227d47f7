package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMyMeetingsRestResponse;
import com.taltevo.rest.meeting.reservation.ListMyMeetingsCommand;

/**
 * Request: a page of the user's meetings, finished or not (/meeting/listMyMeetings).
 */
public class ListMyMeetingsRequest extends RestRequestBase {

    public ListMyMeetingsRequest(Context context, ListMyMeetingsCommand command) {
        // The command is passed on as given; this class adds only the endpoint and the reply type.
        super(context, command);
        setApi("/meeting/listMyMeetings");
        setResponseClazz(ListMyMeetingsRestResponse.class);
    }
}
