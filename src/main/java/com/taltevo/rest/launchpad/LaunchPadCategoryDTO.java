package com.taltevo.rest.launchpad;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class LaunchPadCategoryDTO {
    private String name;
    @ItemType(AppDTO.class)
    private List<AppDTO> appDtos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AppDTO> getAppDtos() {
        return appDtos;
    }

    public void setAppDtos(List<AppDTO> appDtos) {
        this.appDtos = appDtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
