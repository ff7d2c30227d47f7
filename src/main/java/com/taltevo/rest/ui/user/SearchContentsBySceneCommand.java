package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * All filters are nullable, and keyword may be null or empty; nothing here trims or checks it.
 */
public class SearchContentsBySceneCommand {
    private String sceneToken;
    private String keyword;
    /**
     * Not bounded here; a null, zero or negative page size passes through unchanged.
     */
    private Integer pageSize;
    private String contentType;
    private Long pageAnchor;
    private Long communityId;
    /**
     * pageType is a raw Byte with no check against known codes.
     */
    private Byte pageType;
    private Long layoutId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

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

    public Byte getPageType() {
        return pageType;
    }

    public void setPageType(Byte pageType) {
        this.pageType = pageType;
    }

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
