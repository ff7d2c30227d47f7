/*
 * Wraps a ListAttendStatusResponse from this same package, so the attendance status list and the
 * recorded value travel together as one payload.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class ListAttendMeetingStatusRestResponse extends RestResponseBase {
    private ListAttendStatusResponse response;

    public ListAttendStatusResponse getResponse() {
        return response;
    }

    public void setResponse(ListAttendStatusResponse response) {
        this.response = response;
    }
}
