package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCommunitiesByOrgIdAndAppIdResponse {
    /**
     * The items are ProjectDTO from the acl package, not community DTOs. The annotation names that
     * type for runtime use.
     */
    @ItemType(ProjectDTO.class)
    private List<ProjectDTO> dtos;

    public List<ProjectDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ProjectDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
