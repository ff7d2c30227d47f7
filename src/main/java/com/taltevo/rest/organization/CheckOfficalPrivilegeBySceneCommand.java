package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class CheckOfficalPrivilegeBySceneCommand {
    private Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
