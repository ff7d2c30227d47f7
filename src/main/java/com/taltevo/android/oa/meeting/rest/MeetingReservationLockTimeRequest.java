package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.MeetingReservationLockTimeRestResponse;

/**
 * Request: reserve a time for a new meeting (/meeting/meetingReservationLockTime); the reply is the
 * new reservation, which is then given its subject.
 */
public class MeetingReservationLockTimeRequest extends RestRequestBase {

    /**
     * Begin and end are passed as given, so either may be null, and their order is not checked
     * here.
     */
    public MeetingReservationLockTimeRequest(Context context, long organizationId, Long expectBeginTimestamp, Long expectEndTimestamp) {
        super(context, new Command(organizationId, expectBeginTimestamp, expectEndTimestamp));
        setApi("/meeting/meetingReservationLockTime");
        // The reply holds the new reservation; its subject is set in a later request.
        setResponseClazz(MeetingReservationLockTimeRestResponse.class);
    }

    private static class Command {
        private final Long organizationId;
        private final Long expectBeginTimestamp;
        private final Long expectEndTimestamp;

        Command(Long organizationId, Long expectBeginTimestamp, Long expectEndTimestamp) {
            this.organizationId = organizationId;
            this.expectBeginTimestamp = expectBeginTimestamp;
            this.expectEndTimestamp = expectEndTimestamp;
        }
    }
}
