package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Filter for listing groups. namespaceId is an Integer, while communityId and categoryId are Long.
 * privateFlag and clubType are raw Byte codes that are not checked against any enum here, so any
 * value, including null, reaches the consumer unchanged.
 */
public class ListGroupsByNamespaceIdCommand {
    private Long pageAnchor;
    private Long communityId;
    private Integer namespaceId;
    private Byte privateFlag;
    private String keywords;
    private Long categoryId;
    private Byte clubType;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
