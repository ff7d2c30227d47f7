package com.taltevo.rest.category;

import com.taltevo.util.StringHelper;

/**
 * Request filtered by namespaceId and parentId. Both are boxed, so an omitted value stays null.
 */
public class ListCategoryCommand {
    private Integer namespaceId;
    private Long parentId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
