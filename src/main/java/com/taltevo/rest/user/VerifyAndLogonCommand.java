package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class VerifyAndLogonCommand {
    private Integer regionCode;

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
