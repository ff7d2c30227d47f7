package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so toString has nothing of its own to render.
 */
public class TimeIntervalDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
