/*
 * Although named for a search, its payload type is ListMeetingEquipmentsResponse, held by
 * reference in the response field of this RestResponseBase subclass.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.equipment.ListMeetingEquipmentsResponse;

public class SearchMeetingEquipmentsRestResponse extends RestResponseBase {
    private ListMeetingEquipmentsResponse response;

    public ListMeetingEquipmentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeetingEquipmentsResponse response) {
        this.response = response;
    }
}
