/*
 * Wraps a ListMyMeetingsResponse from the reservation package as the single payload field of a
 * RestResponseBase subclass; it is null until assigned.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.reservation.ListMyMeetingsResponse;

public class ListMyMeetingsRestResponse extends RestResponseBase {
    private ListMyMeetingsResponse response;

    public ListMyMeetingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyMeetingsResponse response) {
        this.response = response;
    }
}
