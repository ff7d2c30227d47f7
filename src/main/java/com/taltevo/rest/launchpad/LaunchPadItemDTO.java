package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

/**
 * contentType here is a String, unlike the Byte contentType of LaunchAdDTO, so
 * LaunchAdType.fromCode cannot decode it. router is a plain string, and nothing here links it to
 * ActionType.ROUTER.
 */
public class LaunchPadItemDTO {
    private Long id;
    /**
     * searchTypeId and searchTypeName are independent fields. Nothing keeps them consistent with
     * each other.
     */
    private Long searchTypeId;
    private String searchTypeName;
    private String contentType;
    private String iconUrl;
    private String itemLabel;
    private String router;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSearchTypeId() {
        return searchTypeId;
    }

    public void setSearchTypeId(Long searchTypeId) {
        this.searchTypeId = searchTypeId;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
