/*
 * Carries a MeetingRecordDetailInfoDTO payload, the same type as the create and detail record
 * responses, through plain accessors on RestResponseBase.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.record.MeetingRecordDetailInfoDTO;

public class UpdateMeetingRecordRestResponse extends RestResponseBase {
    private MeetingRecordDetailInfoDTO response;

    public MeetingRecordDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRecordDetailInfoDTO response) {
        this.response = response;
    }
}
