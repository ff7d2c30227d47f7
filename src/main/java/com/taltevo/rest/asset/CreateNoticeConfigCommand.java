package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Carries no fields, so a request built from it sends no values.
 */
public class CreateNoticeConfigCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
