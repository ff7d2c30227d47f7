/*
 * Holds a ListMeetingRoomSimpleInfoResponse as its payload; setResponse replaces the reference and
 * getResponse returns it, which is null if it was never set.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.room.ListMeetingRoomSimpleInfoResponse;

public class ListMeetingRoomSimpleInfosRestResponse extends RestResponseBase {
    private ListMeetingRoomSimpleInfoResponse response;

    public ListMeetingRoomSimpleInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeetingRoomSimpleInfoResponse response) {
        this.response = response;
    }
}
