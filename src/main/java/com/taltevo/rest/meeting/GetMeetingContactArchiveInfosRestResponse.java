/*
 * Although named for contact archive infos, its payload is a MeetingInvitationDTO, held in
 * response and reached only through the plain getter and setter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.reservation.MeetingInvitationDTO;

public class GetMeetingContactArchiveInfosRestResponse extends RestResponseBase {
    private MeetingInvitationDTO response;

    public MeetingInvitationDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingInvitationDTO response) {
        this.response = response;
    }
}
