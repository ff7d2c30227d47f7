package com.taltevo.rest.region;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListRegionCodesRestResponse extends RestResponseBase {
    /**
     * ItemType must match RegionCodeDTO, the list's element type; change them together.
     */
    @ItemType(RegionCodeDTO.class)
    private List<RegionCodeDTO> response;

    public List<RegionCodeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RegionCodeDTO> response) {
        this.response = response;
    }
}
