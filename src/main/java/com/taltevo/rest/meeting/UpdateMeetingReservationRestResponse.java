/*
 * Wraps a MeetingReservationDetailDTO payload in a RestResponseBase subclass; the accessors assign
 * and return the reference directly, and it defaults to null.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.reservation.MeetingReservationDetailDTO;

public class UpdateMeetingReservationRestResponse extends RestResponseBase {
    private MeetingReservationDetailDTO response;

    public MeetingReservationDetailDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingReservationDetailDTO response) {
        this.response = response;
    }
}
