package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

/**
 * Only ownerId is carried, and it stays null when omitted.
 */
public class ListRemindBrowsingLogsCommand {
    private Long ownerId;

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
