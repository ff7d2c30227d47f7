package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class GetYellowPageTopicCommand {
    /**
     * A Byte, unlike the Long type in GetServiceAllianceEnterpriseListCommand.
     */
    private Byte type;
    private Long ownerId;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
