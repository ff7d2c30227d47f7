package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SyncFailedFacialAuthCommand {
    /**
     * The only field; null when it was never set.
     */
    private Long photoId;

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
