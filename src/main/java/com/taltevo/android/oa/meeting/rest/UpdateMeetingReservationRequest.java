package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.UpdateMeetingReservationRestResponse;

/**
 * Request: change a meeting's subject and time (/meeting/updateMeetingReservation).
 */
public class UpdateMeetingReservationRequest extends RestRequestBase {

    /**
     * Subject and both times go in one command; a null argument leaves that field null in the
     * command.
     */
    public UpdateMeetingReservationRequest(Context context, long organizationId, long meetingReservationId,
                                           String subject, Long expectBeginTimestamp, Long expectEndTimestamp) {
        super(context, new Command(organizationId, meetingReservationId, subject, expectBeginTimestamp, expectEndTimestamp));
        setApi("/meeting/updateMeetingReservation");
        setResponseClazz(UpdateMeetingReservationRestResponse.class);
    }

    /**
     * Immutable parameters, set only by the constructor.
     */
    private static class Command {
        private final Long organizationId;
        private final Long meetingReservationId;
        private final String subject;
        private final Long expectBeginTimestamp;
        private final Long expectEndTimestamp;

        Command(Long organizationId, Long meetingReservationId, String subject, Long expectBeginTimestamp, Long expectEndTimestamp) {
            this.organizationId = organizationId;
            this.meetingReservationId = meetingReservationId;
            this.subject = subject;
            this.expectBeginTimestamp = expectBeginTimestamp;
            this.expectEndTimestamp = expectEndTimestamp;
        }
    }
}
