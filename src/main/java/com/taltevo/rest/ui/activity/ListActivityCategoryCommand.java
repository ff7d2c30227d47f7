package com.taltevo.rest.ui.activity;

import com.taltevo.util.StringHelper;

/**
 * categoryId and namespaceId are both optional boxed values, so an omitted one arrives as null,
 * not zero.
 */
public class ListActivityCategoryCommand {
    private Long categoryId;
    private Integer namespaceId;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
