package com.taltevo.rest.flowdump;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no data of its own.
 */
public class FlowConditionExpressionDumpDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
