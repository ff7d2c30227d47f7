/*
 * Wraps a single MeetingRoomSimpleInfoDTO payload in a RestResponseBase subclass, while
 * ListMeetingRoomSimpleInfosRestResponse carries a ListMeetingRoomSimpleInfoResponse instead.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.room.MeetingRoomSimpleInfoDTO;

public class GetMeetingRoomSimpleInfoRestResponse extends RestResponseBase {
    private MeetingRoomSimpleInfoDTO response;

    public MeetingRoomSimpleInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRoomSimpleInfoDTO response) {
        this.response = response;
    }
}
