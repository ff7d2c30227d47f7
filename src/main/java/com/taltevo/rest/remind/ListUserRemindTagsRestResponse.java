package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.dto.RemindTagsDTO;

import java.util.List;

public class ListUserRemindTagsRestResponse extends RestResponseBase {
    /**
     * The element type is named explicitly because generics are erased at runtime. The list stays
     * null until set.
     */
    @ItemType(RemindTagsDTO.class)
    private List<RemindTagsDTO> response;

    public List<RemindTagsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RemindTagsDTO> response) {
        this.response = response;
    }
}
