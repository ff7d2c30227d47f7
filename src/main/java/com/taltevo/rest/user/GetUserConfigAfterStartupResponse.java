package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Holds only smartCardInfo, which stays null unless set.
 */
public class GetUserConfigAfterStartupResponse {
    private SmartCardInfo smartCardInfo;

    public SmartCardInfo getSmartCardInfo() {
        return smartCardInfo;
    }

    public void setSmartCardInfo(SmartCardInfo smartCardInfo) {
        this.smartCardInfo = smartCardInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
