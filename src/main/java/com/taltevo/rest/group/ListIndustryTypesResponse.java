package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListIndustryTypesResponse {
    @ItemType(IndustryTypeDTO.class)
    private List<IndustryTypeDTO> dtos;

    public List<IndustryTypeDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<IndustryTypeDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
