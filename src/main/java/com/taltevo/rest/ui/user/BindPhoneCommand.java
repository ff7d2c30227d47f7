package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class BindPhoneCommand {
    private Integer regionCode;
    /**
     * Kept as a String so leading zeros survive: "0123" stays "0123", where a number would become
     * 123.
     */
    private String phone;

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
