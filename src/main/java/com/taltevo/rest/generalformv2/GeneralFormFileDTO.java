package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Upload limits for a file field. Both limits are boxed and may be null, and nothing here rejects
 * a zero or negative value.
 */
public class GeneralFormFileDTO {
    private Integer limitCount;
    private Integer limitPerSize;
    private String description;

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Integer getLimitPerSize() {
        return limitPerSize;
    }

    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
