package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

public class UpdateRemindStatusCommand {
    private Long remindId;
    /**
     * status is a boxed Byte with no allowed values checked here. Null is accepted, and unboxing
     * it throws.
     */
    private Byte status;
    private Long ownerId;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
