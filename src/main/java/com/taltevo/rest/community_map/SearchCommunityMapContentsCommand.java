package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Search request. Every filter is boxed and may be null. Unboxing an unset pageSize throws
 * NullPointerException.
 */
public class SearchCommunityMapContentsCommand {
    private String sceneToken;
    private Long buildingId;
    private String keyword;
    private String contentType;
    /**
     * A Long like the response's nextPageAnchor, so that value can be passed back without
     * conversion.
     */
    private Long pageAnchor;
    private Integer pageSize;
    private String geoType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
