package com.taltevo.android.vendor.modual.search.model;

import com.taltevo.util.StringHelper;

/**
 * Footnote of a poll search result (the result's footnoteJson): creator, time and status (\"1\" while the poll runs).
 */
public class PollFoot {
    private String creatorNickName;
    private String createTime;
    /**
     * The status is text, so a check against the running value must compare with the string "1",
     * not the number.
     */
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The JSON uses these field names.
        return StringHelper.toJsonString(this);
    }
}
