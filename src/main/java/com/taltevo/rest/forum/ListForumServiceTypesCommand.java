package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Scoped by categoryId, namespaceId and moduleType; each may be null when omitted.
 */
public class ListForumServiceTypesCommand {
    private Long categoryId;
    private Integer namespaceId;
    /**
     * Boxed byte, so null differs from 0, which ForumModuleType.fromCode maps to ACTIVITY.
     */
    private Byte moduleType;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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
