package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString still delegates to StringHelper.toJsonString.
 */
public class ConflictMemberDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
