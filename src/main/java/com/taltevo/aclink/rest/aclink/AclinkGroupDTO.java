package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Group id and name, both boxed; either may be null when unset.
 */
public class AclinkGroupDTO {
    private Long groupId;
    private String groupName;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
