package com.taltevo.rest.meeting.reservation;

import com.taltevo.util.StringHelper;

/**
 * Identifies the reservation to cancel by organizationId and meetingReservationId. Neither is
 * checked for null here.
 */
public class CancelMeetingReservationCommand {
    private Long organizationId;
    private Long meetingReservationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
