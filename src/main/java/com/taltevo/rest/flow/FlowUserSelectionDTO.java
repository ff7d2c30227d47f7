package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowUserSelectionDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
