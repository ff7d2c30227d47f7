package com.taltevo.rest.launchpad;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of ListAllAppsRestResponse. It holds two independent lists, and each is null until set.
 */
public class ListAllAppsResponse {
    @ItemType(AppDTO.class)
    private List<AppDTO> defaultDtos;
    @ItemType(LaunchPadCategoryDTO.class)
    private List<LaunchPadCategoryDTO> categoryDtos;

    public List<AppDTO> getDefaultDtos() {
        return defaultDtos;
    }

    public void setDefaultDtos(List<AppDTO> defaultDtos) {
        this.defaultDtos = defaultDtos;
    }

    public List<LaunchPadCategoryDTO> getCategoryDtos() {
        return categoryDtos;
    }

    public void setCategoryDtos(List<LaunchPadCategoryDTO> categoryDtos) {
        this.categoryDtos = categoryDtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
