/*
 * Bundles an organization id, a room id and room name, a start time value and a meeting
 * reservation id as nullable fields with plain accessors. None of them is checked or derived, and
 * each stays null until its setter is called.
 */
package com.taltevo.android.oa.meeting.bean;

public class OAMeetingRoomTimeSelectParameter {

    private Long organizationId;
    private  Long meetingRoomId;
    /**
     * The field is a boxed Long, so any caller that unboxes it into a long must first rule out
     * null.
     */
    private Long startTimes;
    private String meetingRoomName;
    private Long meetingReservationId;

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }


    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public Long getStartTimes() {
        return startTimes;
    }

    public void setStartTimes(Long startTimes) {
        this.startTimes = startTimes;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }
}
