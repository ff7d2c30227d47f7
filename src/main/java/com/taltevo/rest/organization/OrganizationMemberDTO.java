package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString delegates to StringHelper.toJsonString.
 */
public class OrganizationMemberDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
