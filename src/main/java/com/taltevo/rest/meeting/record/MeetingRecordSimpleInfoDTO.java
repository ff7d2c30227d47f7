package com.taltevo.rest.meeting.record;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString still delegates to StringHelper.toJsonString.
 */
public class MeetingRecordSimpleInfoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
