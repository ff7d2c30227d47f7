package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GetRemainBroadcastCountCommand {
    /**
     * namespaceId is an Integer like CreateGroupCommand.namespaceId, and groupId is a Long like
     * GroupDTO.id.
     */
    private Integer namespaceId;
    private Long groupId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
