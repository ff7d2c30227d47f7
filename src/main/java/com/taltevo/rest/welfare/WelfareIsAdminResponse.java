package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, but toString still delegates to StringHelper.toJsonString.
 */
public class WelfareIsAdminResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
