package com.taltevo.android.vendor.custom.innoplus.model;

import com.taltevo.util.StringHelper;

/**
 * The pop-up ad cached for a community: which community and ad owner it belongs to and the width
 * it was shown at.
 */
public class PopAdModel {

    /**
     * These are primitives, so a model made with the empty constructor has ids 0 and width 0,
     * never null.
     */
    private long communityId;
    private long ownerId;
    private int width;

    public PopAdModel() {
    }

    public PopAdModel(long communityId, long ownerId, int width) {
        this.communityId = communityId;
        this.ownerId = ownerId;
        this.width = width;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
