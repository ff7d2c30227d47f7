package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so toString renders StringHelper's JSON for an empty object.
 */
public class PatrolPointLogDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
