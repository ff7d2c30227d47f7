package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields of its own; toString hands the object to StringHelper.toJsonString.
 */
public class FlowDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
