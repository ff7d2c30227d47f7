package com.taltevo.android.vendor.modual.search.model;

import com.taltevo.util.StringHelper;

/**
 * Footnote of a topic search result (the result's footnoteJson): who posted it and when, as text.
 */
public class TopicFoot {
    private String creatorNickName;
    private String createTime;

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
