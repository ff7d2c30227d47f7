package com.taltevo.rest.ui.news;

import com.taltevo.util.StringHelper;

/**
 * Every filter is optional: categoryId and groupId may each be null.
 */
public class ListNewsBySceneCommand {
    private String sceneToken;
    private Long pageAnchor;
    /**
     * No bounds check here; a null, zero or negative page size passes through unchanged.
     */
    private Integer pageSize;
    private Long categoryId;
    private Long groupId;
    /**
     * widget is free text, passed on without checks.
     */
    private String widget;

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

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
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
