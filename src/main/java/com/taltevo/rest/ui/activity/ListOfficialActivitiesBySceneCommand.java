package com.taltevo.rest.ui.activity;

import com.taltevo.util.StringHelper;

/**
 * Every field is a wrapper type or String, so each one stays null when the client leaves it out;
 * no defaults are applied here.
 */
public class ListOfficialActivitiesBySceneCommand {
    private Long pageAnchor;
    /**
     * scope is a raw Byte and is not checked against any set of codes here.
     */
    private Byte scope;
    private Long categoryId;
    private String tag;
    private String sceneToken;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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
