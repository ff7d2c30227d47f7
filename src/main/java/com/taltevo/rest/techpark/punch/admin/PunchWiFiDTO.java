package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class PunchWiFiDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
