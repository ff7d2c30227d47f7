package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * Empty type; its string form comes from StringHelper.toJsonString.
 */
public class OpportunityStepLogDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
