/*
 * Carries a MeetingRecordDetailInfoDTO as the payload of a RestResponseBase subclass; the field is
 * null until setResponse stores a reference.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.record.MeetingRecordDetailInfoDTO;

public class CreateMeetingRecordRestResponse extends RestResponseBase{
    private MeetingRecordDetailInfoDTO response;

    public MeetingRecordDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRecordDetailInfoDTO response) {
        this.response = response;
    }
}
