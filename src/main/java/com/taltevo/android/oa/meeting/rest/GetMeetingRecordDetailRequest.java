package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingRecordDetailRestResponse;

/**
 * Request: the minutes of a meeting (/meeting/getMeetingRecordDetail).
 */
public class GetMeetingRecordDetailRequest extends RestRequestBase {

    public GetMeetingRecordDetailRequest(Context context, long organizationId, long meetingRecordId) {
        // The primitive ids are boxed here, so neither command field is null.
        super(context, new Command(organizationId, meetingRecordId));
        setApi("/meeting/getMeetingRecordDetail");
        setResponseClazz(GetMeetingRecordDetailRestResponse.class);
    }

    /**
     * Immutable parameters, set only by the constructor.
     */
    private static class Command {
        private final Long organizationId;
        private final Long meetingRecordId;

        Command(Long organizationId, Long meetingRecordId) {
            this.organizationId = organizationId;
            this.meetingRecordId = meetingRecordId;
        }
    }
}
