package com.taltevo.android.oa.meeting.bean;

import java.io.Serializable;

/**
 * What the minutes editor opens: the meeting and, when minutes exist already, their record id.
 */
public class OAMinutesEditParameter implements Serializable {

    /**
     * Serializable so it can travel as an intent extra.
     */
    private long organizationId;
    private Long meetingId;
    /**
     * Null when no minutes exist yet; SaveMeetingRecordRequest creates minutes when given a null
     * record id.
     */
    private Long meetingRecordId;

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(Long meetingId) {
        this.meetingId = meetingId;
    }

    public Long getMeetingRecordId() {
        return meetingRecordId;
    }

    public void setMeetingRecordId(Long meetingRecordId) {
        this.meetingRecordId = meetingRecordId;
    }
}
