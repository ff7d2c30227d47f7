package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class ListMemberInStatusCommand {
    private Long groupId;
    private String keyword;
    /**
     * includeCreator is a Byte flag, not a Boolean, and its value is not checked here.
     */
    private Byte includeCreator;
    private Long pageAnchor;
    /**
     * status is a raw Byte. GroupMemberStatus.fromCode maps it and returns null for codes outside
     * 0 to 4.
     */
    private Byte status;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Byte getIncludeCreator() {
        return includeCreator;
    }

    public void setIncludeCreator(Byte includeCreator) {
        this.includeCreator = includeCreator;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
