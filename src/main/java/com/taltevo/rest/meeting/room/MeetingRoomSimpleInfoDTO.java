package com.taltevo.rest.meeting.room;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString still delegates to StringHelper.toJsonString.
 */
public class MeetingRoomSimpleInfoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
