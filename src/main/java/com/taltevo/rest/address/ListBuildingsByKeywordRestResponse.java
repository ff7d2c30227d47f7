package com.taltevo.rest.address;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListBuildingsByKeywordRestResponse extends RestResponseBase {
    /**
     * The list's element type is erased at runtime, so the annotation records BuildingDTO for
     * readers of this field.
     */
    @ItemType(BuildingDTO.class)
    private List<BuildingDTO> response;

    public List<BuildingDTO> getResponse() {
        return response;
    }

    public void setResponse(List<BuildingDTO> response) {
        this.response = response;
    }
}
