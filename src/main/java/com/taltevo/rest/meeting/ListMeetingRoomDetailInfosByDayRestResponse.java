/*
 * Wraps a ListMeetingRoomDetailInfoResponse from the room package as the payload of a
 * RestResponseBase subclass, stored and returned by reference through plain accessors.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.room.ListMeetingRoomDetailInfoResponse;

public class ListMeetingRoomDetailInfosByDayRestResponse extends RestResponseBase {
    private ListMeetingRoomDetailInfoResponse response;

    public ListMeetingRoomDetailInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeetingRoomDetailInfoResponse response) {
        this.response = response;
    }
}
