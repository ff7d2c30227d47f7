package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * Command of /yellowPage/getServiceAllianceEnterpriseList: one page of the providers of a service alliance (type) under a parent category, optionally narrowed to a category and keywords.
 */
public class GetServiceAllianceEnterpriseListCommand {
    private String ownerType;
    private Long ownerId;
    private Long parentId;
    private Long categoryId;
    /**
     * A Long here, while GetYellowPageTopicCommand.type is a Byte, so the two are not
     * interchangeable.
     */
    private Long type;
    private String keywords;
    /**
     * A Long, the same type as ServiceAllianceListResponse.nextPageAnchor, so a returned anchor
     * can be sent back unchanged.
     */
    private Long nextPageAnchor;
    /**
     * Boxed, so a page size left out of the request stays null rather than 0.
     */
    private Integer pageSize;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
