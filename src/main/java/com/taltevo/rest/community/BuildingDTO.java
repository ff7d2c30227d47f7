package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * A building with both buildingName and name. These are independent fields, and nothing here keeps
 * them equal.
 */
public class BuildingDTO {
    private Long id;
    private String buildingName;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
