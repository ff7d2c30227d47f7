package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class CheckOfficalPrivilegeResponse {
    /**
     * This is a raw Byte. OfficialFlag.fromCode maps 0 and 1 and returns null for any other value.
     */
    private Byte officialFlag;

    public Byte getOfficialFlag() {
        return officialFlag;
    }

    public void setOfficialFlag(Byte officialFlag) {
        this.officialFlag = officialFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
