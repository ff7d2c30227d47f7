package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Carries no fields. Its toString still goes through StringHelper like the other action data
 * types.
 */
public class TaskManagerActionData {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
