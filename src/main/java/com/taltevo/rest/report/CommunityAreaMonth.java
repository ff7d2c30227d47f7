package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so toString has no state of its own to render.
 */
public class CommunityAreaMonth {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
