package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * tag and categoryId are independent and both nullable; neither depends on the other here.
 */
public class ExchangeHallActionData {
    private String tag;
    private Long categoryId;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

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
