/*
 * Carries a MeetingReservationDetailDTO as its response payload; the lock-time and update
 * reservation responses share this same payload type.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.reservation.MeetingReservationDetailDTO;

public class GetMeetingReservationDetailRestResponse extends RestResponseBase {
    private MeetingReservationDetailDTO response;

    public MeetingReservationDetailDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingReservationDetailDTO response) {
        this.response = response;
    }
}
