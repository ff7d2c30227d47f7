/*
 * Wraps a FindMeetingRoomsDaysStatusResponse as the payload of a RestResponseBase subclass; the
 * getter and setter expose it, and it is null until set.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.meetingsdays.FindMeetingRoomsDaysStatusResponse;

public class FindMeetingRoomsDaysStatusRestResponse extends RestResponseBase {
    private FindMeetingRoomsDaysStatusResponse response;

    public FindMeetingRoomsDaysStatusResponse getResponse() {
        return response;
    }

    public void setResponse(FindMeetingRoomsDaysStatusResponse response) {
        this.response = response;
    }
}
