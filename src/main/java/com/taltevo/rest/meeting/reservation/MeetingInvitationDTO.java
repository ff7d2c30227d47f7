package com.taltevo.rest.meeting.reservation;

import com.taltevo.util.StringHelper;

/**
 * Invitation details held as plain strings. Any of the three may be null, and none is checked
 * here.
 */
public class MeetingInvitationDTO {
    private String sourceName;
    private String contactAvatar;
    private String askForLeaveReason;

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public String getAskForLeaveReason() {
        return askForLeaveReason;
    }

    public void setAskForLeaveReason(String askForLeaveReason) {
        this.askForLeaveReason = askForLeaveReason;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
