package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

public class GetRequestInfoCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
