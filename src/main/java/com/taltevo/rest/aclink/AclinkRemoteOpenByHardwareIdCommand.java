package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkRemoteOpenByHardwareIdCommand {
    /**
     * The hardware id is kept as a free string, unlike the numeric doorId in AclinkLogItem.
     */
    private String hardwareId;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
