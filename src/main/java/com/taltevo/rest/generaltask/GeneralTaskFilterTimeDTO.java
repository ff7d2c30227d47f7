package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so all instances are interchangeable.
 */
public class GeneralTaskFilterTimeDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
