/*
 * Extends RestResponseBase with a ListMyMeetingRecordsResponse payload from the record package,
 * exposed through a plain getter and setter without copying.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.record.ListMyMeetingRecordsResponse;

public class ListMyMeetingRecordsRestResponse extends RestResponseBase {
    private ListMyMeetingRecordsResponse response;

    public ListMyMeetingRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyMeetingRecordsResponse response) {
        this.response = response;
    }
}
