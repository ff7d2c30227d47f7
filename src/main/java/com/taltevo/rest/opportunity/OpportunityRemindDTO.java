package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString is its only member.
 */
public class OpportunityRemindDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
