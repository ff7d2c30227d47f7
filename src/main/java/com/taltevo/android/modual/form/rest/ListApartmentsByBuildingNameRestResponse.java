package com.taltevo.android.modual.form.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentBriefInfoDTO;
import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * Reply of ListApartmentsByBuildingNameRequest.
 */
public class ListApartmentsByBuildingNameRestResponse extends RestResponseBase {
    @ItemType(ApartmentBriefInfoDTO.class)
    private List<ApartmentBriefInfoDTO> response;

    public List<ApartmentBriefInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ApartmentBriefInfoDTO> response) {
        // The list may be null; SwitchApartmentFragment treats a null list as empty.
        this.response = response;
    }
}
