package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBuildingCommandResponse {
    /**
     * The element type is named here because erasure removes it from List<BuildingDTO> at runtime.
     */
    @ItemType(BuildingDTO.class)
    private List<BuildingDTO> buildings;

    public List<BuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<BuildingDTO> buildings) {
        this.buildings = buildings;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
