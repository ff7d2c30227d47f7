/*
 * Carries a list of meeting invitations together with a conflict count and a request code. The
 * request code is an int meant to hold one of the three constants declared here, 10001 to 10003,
 * but the class itself checks nothing.
 */
package com.taltevo.android.oa.meeting.bean;

import com.taltevo.rest.meeting.reservation.MeetingInvitationDTO;

import java.util.List;

public class OAMeetingAttendeeEvent {

    public final static int OA_MEETING_EDIT_ACTIVITY = 10001;

    public final static int OA_MEETING_MODEL_EDIT_ACTIVITY = 10002;

    public final static int OA_MINUTES_EDIT_ACTIVITY = 10003;

    /**
     * Stored as passed in, not computed from the list, so it is up to the sender to keep the two
     * consistent.
     */
    private int conflictSize;

    private int requestCode;

    private List<MeetingInvitationDTO> list;

    public OAMeetingAttendeeEvent(List<MeetingInvitationDTO> list, int conflictSize, int requestCode){
        this.list = list;
        this.conflictSize = conflictSize;
        this.requestCode = requestCode;
    }

    public List<MeetingInvitationDTO> getList() {
        return list;
    }

    public void setList(List<MeetingInvitationDTO> list) {
        this.list = list;
    }

    public int getConflictSize() {
        return conflictSize;
    }

    public void setConflictSize(int conflictSize) {
        this.conflictSize = conflictSize;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
