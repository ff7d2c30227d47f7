package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * All fields are boxed and start out null. Unboxing an unset status or syncStatus throws a
 * NullPointerException.
 */
public class DoorAccessCardDTO {
    private Byte status;
    /**
     * DoorAccessType.fromCode maps codes 1 to 8 and returns null for null or any other value.
     */
    private Byte doorType;
    private String userName;
    private Long id;
    private Long cardNo;
    private Byte syncStatus;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getDoorType() {
        return doorType;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCardNo() {
        return cardNo;
    }

    public void setCardNo(Long cardNo) {
        this.cardNo = cardNo;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
