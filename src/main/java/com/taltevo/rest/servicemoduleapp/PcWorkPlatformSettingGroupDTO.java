/*
 * Pairs a group name with a list of link DTOs, and renders both as JSON in toString.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PcWorkPlatformSettingGroupDTO {
    private String groupName;
    @ItemType(PcWorkPlatformSettingLinkDTO.class)
    private List<PcWorkPlatformSettingLinkDTO> links;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<PcWorkPlatformSettingLinkDTO> getLinks() {
        return links;
    }

    public void setLinks(List<PcWorkPlatformSettingLinkDTO> links) {
        this.links = links;
    }

    /**
     * 转json
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
