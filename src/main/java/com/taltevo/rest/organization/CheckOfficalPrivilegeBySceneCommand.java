package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * categoryId and sceneToken are nullable and unchecked in this class.
 */
public class CheckOfficalPrivilegeBySceneCommand {
    private Long categoryId;
    private String sceneToken;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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
