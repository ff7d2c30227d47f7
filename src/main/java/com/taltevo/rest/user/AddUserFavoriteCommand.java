package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * The target is identified only by targetType and targetId together. targetType is an unchecked
 * string.
 */
public class AddUserFavoriteCommand {
    private String targetType;
    private Long targetId;

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
