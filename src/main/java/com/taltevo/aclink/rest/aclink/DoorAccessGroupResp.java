package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class DoorAccessGroupResp {
    private Long userId;
    @ItemType(DoorAccessGroupDTO.class)
    private List<DoorAccessGroupDTO> groups;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<DoorAccessGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<DoorAccessGroupDTO> groups) {
        this.groups = groups;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
