package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class MomentMessageDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
