package com.taltevo.rest.enterprise;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserOrganizationsResponse {
    @ItemType(OrganizationDTO.class)
    private List<OrganizationDTO> dtos;

    public List<OrganizationDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<OrganizationDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
