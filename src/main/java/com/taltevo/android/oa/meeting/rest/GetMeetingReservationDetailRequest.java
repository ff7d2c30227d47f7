package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;

/**
 * Request: one meeting reservation in full (/meeting/getMeetingReservationDetail).
 */
public class GetMeetingReservationDetailRequest extends RestRequestBase {

    public GetMeetingReservationDetailRequest(Context context, long organizationId, long meetingReservationId) {
        // Both ids come in as primitives and are boxed here, so neither command field is null.
        super(context, new Command(organizationId, meetingReservationId));
        setApi("/meeting/getMeetingReservationDetail");
        setResponseClazz(GetMeetingReservationDetailRestResponse.class);
    }

    /**
     * Immutable parameters, set only by the constructor.
     */
    private static class Command {
        private final Long organizationId;
        private final Long meetingReservationId;

        Command(Long organizationId, Long meetingReservationId) {
            this.organizationId = organizationId;
            this.meetingReservationId = meetingReservationId;
        }
    }
}
