package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The layout body, a list of ItemGroupDTO groups. groups is null until set.
 */
public class LayoutJsonDTO {
    @ItemType(ItemGroupDTO.class)
    private List<ItemGroupDTO> groups;

    public List<ItemGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<ItemGroupDTO> groups) {
        this.groups = groups;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
