package com.taltevo.rest.meeting.template;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString still delegates to StringHelper.toJsonString.
 */
public class MeetingTemplateDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
