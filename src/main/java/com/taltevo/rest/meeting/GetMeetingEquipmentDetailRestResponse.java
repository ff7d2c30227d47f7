/*
 * Extends RestResponseBase with a single MeetingEquipmentDetailDTO payload field; the accessors
 * store and return the reference unchanged, and it defaults to null.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.equipment.MeetingEquipmentDetailDTO;

public class GetMeetingEquipmentDetailRestResponse extends RestResponseBase {
    private MeetingEquipmentDetailDTO response;

    public MeetingEquipmentDetailDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingEquipmentDetailDTO response) {
        this.response = response;
    }
}
