package com.taltevo.rest.remind.response;

import com.taltevo.util.StringHelper;

/**
 * Holds a single Integer count, which is null until set.
 */
public class RemindTimeReflectDTO {
    private Integer count;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
