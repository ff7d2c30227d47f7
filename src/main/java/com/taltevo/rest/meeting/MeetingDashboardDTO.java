package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Summary of one meeting, used as the element type of ListMyUnfinishedMeetingResponse.
 */
public class MeetingDashboardDTO {
    /**
     * Boxed Long, so an entry without a reservation id carries null here.
     */
    private Long meetingReservationId;
    private String subject;
    private String markLabel;
    /**
     * markColor is a free string, and nothing here checks its format.
     */
    private String markColor;
    private String meetingRoomName;
    private String content;

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMarkLabel() {
        return markLabel;
    }

    public void setMarkLabel(String markLabel) {
        this.markLabel = markLabel;
    }

    public String getMarkColor() {
        return markColor;
    }

    public void setMarkColor(String markColor) {
        this.markColor = markColor;
    }

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
