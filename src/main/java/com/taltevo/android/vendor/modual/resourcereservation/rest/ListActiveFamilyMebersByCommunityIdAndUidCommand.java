package com.taltevo.android.vendor.modual.resourcereservation.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /family/listActiveFamilyMebersByCommunityIdAndUid: the user's active families in a community.
 */
public class ListActiveFamilyMebersByCommunityIdAndUidCommand {
    /**
     * Both ids are boxed and stay null until set; nothing here requires either one.
     */
    private Long communityId;
    private Long uid;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
