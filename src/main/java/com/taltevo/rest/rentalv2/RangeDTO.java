package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class RangeDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
