package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkCameraDTO {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
