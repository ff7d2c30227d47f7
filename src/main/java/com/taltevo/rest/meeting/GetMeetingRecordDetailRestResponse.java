/*
 * Wraps a MeetingRecordDetailInfoDTO in a RestResponseBase subclass with plain accessors; the
 * create and update record responses use the same payload type.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.record.MeetingRecordDetailInfoDTO;

public class GetMeetingRecordDetailRestResponse extends RestResponseBase {
    private MeetingRecordDetailInfoDTO response;

    public MeetingRecordDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRecordDetailInfoDTO response) {
        this.response = response;
    }
}
