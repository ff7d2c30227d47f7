package com.taltevo.rest.announcement;

import com.taltevo.util.StringHelper;

public class ListAnnouncementCommand {
    private Long communityId;
    /**
     * Anchor-based paging: feed back nextPageAnchor from the previous ListAnnouncementResponse to
     * get the following page.
     */
    private Long pageAnchor;
    private Integer pageSize;
    /**
     * Byte code read by AnnouncementPublishStatus.fromCode: 0 is expired, 1 is published, and any
     * other value resolves to null.
     */
    private Byte publishStatus;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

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

    public Byte getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(Byte publishStatus) {
        this.publishStatus = publishStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
