package com.taltevo.rest.meeting.reservation;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MeetingReservationDetailDTO {
    private Long id;
    private String subject;
    /**
     * Elements are typed only as Object, so readers must cast or inspect each attachment. The
     * annotation gives no narrower type.
     */
    @ItemType(Object.class)
    private List<Object> meetingAttachments;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<Object> getMeetingAttachments() {
        return meetingAttachments;
    }

    public void setMeetingAttachments(List<Object> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
