package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Initial map payload: the list of map buildings, with its element type named for runtime use.
 */
public class CommunityMapInitDataDTO {
    @ItemType(CommunityMapBuildingDTO.class)
    private List<CommunityMapBuildingDTO> buildings;

    public List<CommunityMapBuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<CommunityMapBuildingDTO> buildings) {
        this.buildings = buildings;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
