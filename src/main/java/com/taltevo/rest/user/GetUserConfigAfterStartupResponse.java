package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetUserConfigAfterStartupResponse {
    private String smartCardInfo;

    public String getSmartCardInfo() {
        return smartCardInfo;
    }

    public void setSmartCardInfo(String smartCardInfo) {
        this.smartCardInfo = smartCardInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
