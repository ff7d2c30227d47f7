package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Pages posts by ownerUid, optionally narrowed by communityId and targetTypes.
 */
public class ListPostedTopicByOwnerIdCommand {
    private Long communityId;
    /**
     * targetTypes is a list of free strings. Its element type is kept for reflection.
     */
    @ItemType(String.class)
    private List<String> targetTypes;
    private Long pageAnchor;
    private Long ownerUid;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public List<String> getTargetTypes() {
        return targetTypes;
    }

    public void setTargetTypes(List<String> targetTypes) {
        this.targetTypes = targetTypes;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
