package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Body for DeletePhotoByIdRequest. photoId is boxed, so it reads as null until it is set.
 */
public class DeletePhotoByIdCommand {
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
