package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * groupId is a boxed Long and stays null unless set.
 */
public class ListDoorAccessByGroupIdCommand {
    private Long groupId;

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
