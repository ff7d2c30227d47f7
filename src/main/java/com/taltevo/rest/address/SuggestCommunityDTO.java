package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Suggestion result: an id and name together with a region id and region name. The two region
 * fields are set independently, and nothing here keeps them consistent.
 */
public class SuggestCommunityDTO {
    private String regionName;
    private Long regionId;
    private String name;
    private Long id;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
