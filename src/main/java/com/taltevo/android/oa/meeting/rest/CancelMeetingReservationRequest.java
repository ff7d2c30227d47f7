package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.reservation.CancelMeetingReservationCommand;

/**
 * Request: cancel a meeting reservation (/meeting/cancelMeetingReservation).
 */
public class CancelMeetingReservationRequest extends RestRequestBase {

    public CancelMeetingReservationRequest(Context context, CancelMeetingReservationCommand command) {
        super(context, command);
        // Only the base response is parsed, and no reply body is read.
        setApi("/meeting/cancelMeetingReservation");
        setResponseClazz(RestResponseBase.class);
    }
}
