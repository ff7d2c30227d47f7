package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

/**
 * There is no id field, so entries can be told apart only by these three values.
 */
public class FavouriteDTO {
    private String creatorName;
    private String creatorAvatarUrl;
    private Long createTime;

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
