package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * cardId, ownerId and ownerType are all boxed, so a missing value is null, not 0.
 */
public class SyncUserCardCommand {
    private Long cardId;
    private Long ownerId;
    private Byte ownerType;

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
