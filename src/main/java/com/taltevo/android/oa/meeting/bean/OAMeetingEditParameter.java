/*
 * Collects what a meeting edit needs: a flag chosen from the three Byte constants, plus a meeting
 * id, an organization id, a template id and a reservation DTO. The flag is the only value set in
 * the constructor. The Long fields and the DTO stay null until their setters are called.
 */
package com.taltevo.android.oa.meeting.bean;

import com.taltevo.rest.meeting.reservation.MeetingReservationDetailDTO;

public class OAMeetingEditParameter {

    /**
     * The constants are boxed Byte values 0, 1 and 2. Comparing one with the primitive from
     * getFlag unboxes it, so == compares values.
     */
    public final static Byte CREATE_MEETING  = (byte)0;
    public final static Byte LOCKING_MEETING_ROOM = (byte)1;
    public final static Byte EDIT_MEETING = (byte)2;
    private Long meetingId;
    private Long organizationId;
    private MeetingReservationDetailDTO reservationDTO;
    private byte flag;
    private Long templateId;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    /**
     * The Byte argument is unboxed into the primitive flag field, so passing null throws a
     * NullPointerException.
     */
    public OAMeetingEditParameter(Byte flag){
        this.flag = flag;
    }

    public MeetingReservationDetailDTO getReservationDTO() {
        return reservationDTO;
    }

    public void setReservationDTO(MeetingReservationDetailDTO reservationDTO) {
        this.reservationDTO = reservationDTO;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public Long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(Long meetingId) {
        this.meetingId = meetingId;
    }
}
