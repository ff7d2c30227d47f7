package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Either id or remindIdentifier may name the remind. This class enforces neither their presence
 * nor their agreement.
 */
public class GetRemindCommand {
    private Long id;
    private String remindIdentifier;
    private Long ownerId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemindIdentifier() {
        return remindIdentifier;
    }

    public void setRemindIdentifier(String remindIdentifier) {
        this.remindIdentifier = remindIdentifier;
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
