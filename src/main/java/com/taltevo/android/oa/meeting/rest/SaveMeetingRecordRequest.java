package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CreateMeetingRecordRestResponse;
import com.taltevo.rest.meeting.UpdateMeetingRecordRestResponse;

/**
 * Request: write the minutes of a meeting; without a record id they are created
 * (/meeting/createMeetingRecord), with one they are changed (/meeting/updateMeetingRecord).
 */
public class SaveMeetingRecordRequest extends RestRequestBase {

    public SaveMeetingRecordRequest(Context context, long organizationId, Long meetingReservationId,
                                    Long meetingRecordId, String content) {
        super(context, new Command(organizationId, meetingReservationId, meetingRecordId, content));
        // Only the record id picks the endpoint and the reply type: null creates, any value
        // updates.
        if (meetingRecordId == null) {
            setApi("/meeting/createMeetingRecord");
            setResponseClazz(CreateMeetingRecordRestResponse.class);
        } else {
            setApi("/meeting/updateMeetingRecord");
            setResponseClazz(UpdateMeetingRecordRestResponse.class);
        }
    }

    /**
     * Derived from the reply type chosen in the constructor, so it must change along with the
     * endpoint choice.
     */
    public boolean isCreate() {
        return getResponseClazz() == CreateMeetingRecordRestResponse.class;
    }

    private static class Command {
        private final Long organizationId;
        private final Long meetingReservationId;
        /**
         * The record id; null when creating.
         */
        private final Long id;
        private final String content;

        Command(Long organizationId, Long meetingReservationId, Long id, String content) {
            this.organizationId = organizationId;
            this.meetingReservationId = meetingReservationId;
            this.id = id;
            this.content = content;
        }
    }
}
