package com.taltevo.rest.meeting.meetingsdays;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString still delegates to StringHelper.toJsonString.
 */
public class TimesRulesDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
