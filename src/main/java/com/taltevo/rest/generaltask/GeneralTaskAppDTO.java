package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public class GeneralTaskAppDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
