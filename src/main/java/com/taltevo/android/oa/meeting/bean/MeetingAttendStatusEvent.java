/*
 * Carries a byte id together with a meeting invitation DTO as one mutable object; the constructor
 * sets both, and the accessors read or replace them.
 */
package com.taltevo.android.oa.meeting.bean;

import com.taltevo.rest.meeting.reservation.MeetingInvitationDTO;

public class MeetingAttendStatusEvent {

    private byte id;
    private MeetingInvitationDTO dto;

    public MeetingAttendStatusEvent(byte id, MeetingInvitationDTO dto) {
        this.id = id;
        this.dto = dto;
    }

    public byte getId() {
        return id;
    }

    public void setId(byte id) {
        this.id = id;
    }

    public MeetingInvitationDTO getDto() {
        return dto;
    }

    public void setDto(MeetingInvitationDTO dto) {
        this.dto = dto;
    }


}
