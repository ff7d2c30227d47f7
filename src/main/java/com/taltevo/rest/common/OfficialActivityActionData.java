package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Only a categoryId. ActivityActionData carries the same field plus Byte codes.
 */
public class OfficialActivityActionData {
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
