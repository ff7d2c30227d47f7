package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * One app entry, used in the app lists of ListAllAppsResponse and ListLaunchPadAppsResponse.
 */
public class AppDTO {
    /**
     * itemId, appId and entryId are distinct ids. The update commands send separate lists of
     * appIds and entryIds.
     */
    private Long itemId;
    private Long appId;
    private Long entryId;
    private String name;
    private String iconUrl;
    /**
     * Byte codes are boxed, so null means unset rather than zero.
     */
    private Byte clientHandlerType;
    private Long moduleId;
    private String router;
    private Long categoryId;
    private String categoryName;
    private String categoryIconUrl;
    private Byte accessControlType;
    /**
     * A boxed Integer, so a missing width stays null rather than 0.
     */
    private Integer itemWidth;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIconUrl() {
        return categoryIconUrl;
    }

    public void setCategoryIconUrl(String categoryIconUrl) {
        this.categoryIconUrl = categoryIconUrl;
    }

    public Byte getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(Byte accessControlType) {
        this.accessControlType = accessControlType;
    }

    public Integer getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
