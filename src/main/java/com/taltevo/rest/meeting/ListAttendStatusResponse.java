/*
 * Groups a list of MeetingAttendStatusDTO entries with a Byte named recorded in one payload
 * object; toString serializes the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.meeting.reservation.MeetingAttendStatusDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAttendStatusResponse {
    private List<MeetingAttendStatusDTO> meetingAttendStatusDTOS;
    /**
     * Boxed Byte, so it can be null as well as any byte value; this class stores it without
     * interpreting it.
     */
    private Byte recorded;

    public List<MeetingAttendStatusDTO> getMeetingAttendStatusDTOS() {
        return meetingAttendStatusDTOS;
    }

    public void setMeetingAttendStatusDTOS(List<MeetingAttendStatusDTO> meetingAttendStatusDTOS) {
        this.meetingAttendStatusDTOS = meetingAttendStatusDTOS;
    }

    public Byte getRecorded() {
        return recorded;
    }

    public void setRecorded(Byte recorded) {
        this.recorded = recorded;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
