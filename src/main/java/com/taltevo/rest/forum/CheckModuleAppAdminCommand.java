package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public class CheckModuleAppAdminCommand {
    private Long categoryId;
    /**
     * Boxed byte code, so an omitted module type is null, not 0, which ForumModuleType.fromCode
     * would read as ACTIVITY.
     */
    private Byte moduleType;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
