package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Every filter is boxed, so null means "not given". A status or labelId of 0 is a real value,
 * distinct from null.
 */
public class ListCurrentVideoCommand {
    private Long ownerId;
    private Byte ownerType;
    /**
     * Spelled keyWord with a capital W, unlike keyword in ListAesUserKeyByUserCommand. The two
     * field names are not interchangeable.
     */
    private String keyWord;
    private Long cameraId;
    private Byte status;
    private Long labelId;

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

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getCameraId() {
        return cameraId;
    }

    public void setCameraId(Long cameraId) {
        this.cameraId = cameraId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
