package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

/**
 * No fields are declared, so there is no state to set or read.
 */
public class UserOrganizationAuthByUidDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
