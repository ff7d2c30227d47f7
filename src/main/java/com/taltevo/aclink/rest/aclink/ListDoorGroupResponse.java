package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The field group holds a list of AclinkGroupDTO items. nextPageAnchor is a nullable Long, and
 * both start null.
 */
public class ListDoorGroupResponse {
    @ItemType(AclinkGroupDTO.class)
    private List<AclinkGroupDTO> group;
    private Long nextPageAnchor;

    public List<AclinkGroupDTO> getGroup() {
        return group;
    }

    public void setGroup(List<AclinkGroupDTO> group) {
        this.group = group;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
