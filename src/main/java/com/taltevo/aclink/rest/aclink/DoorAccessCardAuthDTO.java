package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Every field is boxed with no default, so any value never set reads as null. Check status,
 * cardSyncStatus and cardNo for null before unboxing them.
 */
public class DoorAccessCardAuthDTO {
    private String name;
    private Byte cardSyncStatus;
    private Byte ownerType;
    private String ownerName;
    private Long id;
    private Byte status;
    /**
     * This is a Long, so card numbers beyond int range still fit.
     */
    private Long cardNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getCardSyncStatus() {
        return cardSyncStatus;
    }

    public void setCardSyncStatus(Byte cardSyncStatus) {
        this.cardSyncStatus = cardSyncStatus;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getCardNo() {
        return cardNo;
    }

    public void setCardNo(Long cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
