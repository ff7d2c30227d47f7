package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SetFacialRecognitionPhotoCommand {
    /**
     * Boxed fields: anything not set stays null, not zero.
     */
    private Byte ownerType;
    private Long ownerId;
    /**
     * imgUri and imgUrl are separate fields; setting one leaves the other null.
     */
    private String imgUri;
    private String imgUrl;

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
