package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

import java.util.List;

public class ListRemindTrusteesListRestResponse extends RestResponseBase {
    /**
     * The element type is named explicitly because generics are erased at runtime. A null list
     * here is distinct from an empty one.
     */
    @ItemType(RemindTrusteesDTO.class)
    private List<RemindTrusteesDTO> response;

    public List<RemindTrusteesDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RemindTrusteesDTO> response) {
        this.response = response;
    }
}
