package com.taltevo.rest.remind.dto;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no data.
 */
public class RemindShares {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
