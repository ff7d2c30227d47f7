/*
 * Holds a ListMyUnfinishedMeetingResponse from the reservation package as its payload, exposed
 * through a getter and setter with no extra logic.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.reservation.ListMyUnfinishedMeetingResponse;

public class ListMyUnfinishedMeetingsRestResponse extends RestResponseBase {
    private ListMyUnfinishedMeetingResponse response;

    public ListMyUnfinishedMeetingResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyUnfinishedMeetingResponse response) {
        this.response = response;
    }
}
