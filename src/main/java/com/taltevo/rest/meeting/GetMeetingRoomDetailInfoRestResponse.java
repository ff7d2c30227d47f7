/*
 * Holds a single MeetingRoomDetailInfoDTO as its payload, whereas the by-day list response instead
 * carries a ListMeetingRoomDetailInfoResponse.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.room.MeetingRoomDetailInfoDTO;

public class GetMeetingRoomDetailInfoRestResponse extends RestResponseBase {
    private MeetingRoomDetailInfoDTO response;

    public MeetingRoomDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRoomDetailInfoDTO response) {
        this.response = response;
    }
}
