package com.taltevo.rest.generalformv2.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;

import java.util.List;

public class GeneralFormV2ListGeneralFormsRestResponse extends RestResponseBase {
    /**
     * The response is a list, and the annotation's class must match the list's element type.
     */
    @ItemType(GeneralFormDTO.class)
    private List<GeneralFormDTO> response;

    public List<GeneralFormDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GeneralFormDTO> response) {
        this.response = response;
    }
}
