package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The command has a pageAnchor, but this response has no anchor field to return. dtos stays null
 * until set.
 */
public class ListCameraLabelResponse {
    @ItemType(AclinkCameraLabelDTO.class)
    private List<AclinkCameraLabelDTO> dtos;

    public List<AclinkCameraLabelDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AclinkCameraLabelDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
