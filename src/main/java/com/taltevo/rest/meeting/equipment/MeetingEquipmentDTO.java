package com.taltevo.rest.meeting.equipment;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString still delegates to StringHelper.toJsonString.
 */
public class MeetingEquipmentDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
