package com.taltevo.rest.meeting.record;

import com.taltevo.util.StringHelper;

/**
 * Detail of one meeting record. MeetingReservationSimpleDTO embeds it as a nested object.
 */
public class MeetingRecordDetailInfoDTO {
    private Long id;
    /**
     * id and meetingReservationId are separate values, and nothing here ties them together.
     */
    private Long meetingReservationId;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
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
