package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * photoId, syncStatus, pageAnchor and pageSize are all boxed and may each be null. Unboxing an
 * unset pageSize throws NullPointerException.
 */
public class ListFacialRecognitionKeyByUserCommand {
    private Long photoId;
    private Byte syncStatus;
    private Long pageAnchor;
    private Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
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
