package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Keyword search for communities. All four fields are boxed and unchecked here, so each may be
 * null.
 */
public class SearchCommunityCommand {
    private String keyword;
    private Long regionId;
    /**
     * pageOffset is an Integer here, while ListNearbyCommunityCommand declares it as a Long.
     */
    private Integer pageOffset;
    private Byte communityType;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
