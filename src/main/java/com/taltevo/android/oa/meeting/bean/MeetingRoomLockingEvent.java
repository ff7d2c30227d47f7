/*
 * Wraps one meeting reservation detail DTO as a mutable holder; the constructor stores it, and the
 * getter and setter read or replace that same reference.
 */
package com.taltevo.android.oa.meeting.bean;

import com.taltevo.rest.meeting.reservation.MeetingReservationDetailDTO;

public class MeetingRoomLockingEvent {

    private MeetingReservationDetailDTO dto;

    public MeetingRoomLockingEvent(MeetingReservationDetailDTO dto) {
        this.dto = dto;
    }

    public MeetingReservationDetailDTO getDto() {
        return dto;
    }

    public void setDto(MeetingReservationDetailDTO dto) {
        this.dto = dto;
    }
}
