package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * Empty type with no state; toString is its only member.
 */
public class OrganizationSimpleDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
