/*
 * Wraps one MeetingReservationSimpleDTO, not a list, as the payload of a RestResponseBase
 * subclass; the field is null until setResponse assigns it.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.reservation.MeetingReservationSimpleDTO;

public class GetMeetingReservationSimpleInfoByTimeUnitRestResponse extends RestResponseBase {
    private MeetingReservationSimpleDTO response;

    public MeetingReservationSimpleDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingReservationSimpleDTO response) {
        this.response = response;
    }
}
