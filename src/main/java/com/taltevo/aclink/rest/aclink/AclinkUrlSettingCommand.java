package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Input to AclinkUrlSettingRequest. doorId and serverId are its only fields, and either may be
 * null.
 */
public class AclinkUrlSettingCommand {
    private Long doorId;
    private Long serverId;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
