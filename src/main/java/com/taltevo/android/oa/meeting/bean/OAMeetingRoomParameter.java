/*
 * Groups a meeting room id, a meeting id, a start time value and an organization id as nullable
 * Long fields with plain getters and setters. Nothing is validated or derived, and each field is
 * null until set, so callers that unbox a value must handle null.
 */
package com.taltevo.android.oa.meeting.bean;

public class OAMeetingRoomParameter {

    private Long meetingRoomId;
    private Long meetingId;
    private Long startTimes;
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getStartTimes() {
        return startTimes;
    }

    public void setStartTimes(Long startTimes) {
        this.startTimes = startTimes;
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public Long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(Long meetingId) {
        this.meetingId = meetingId;
    }
}
