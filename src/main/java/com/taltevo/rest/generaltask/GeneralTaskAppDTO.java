package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * Pairs an originAppId with a display name, and either one may be null.
 */
public class GeneralTaskAppDTO {
    private Long originAppId;
    private String name;

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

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
