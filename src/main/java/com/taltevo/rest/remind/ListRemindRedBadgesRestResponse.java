package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.dto.RemindRedBadgeDTO;

import java.util.List;

public class ListRemindRedBadgesRestResponse extends RestResponseBase {
    /**
     * The element type is named explicitly because generics are erased at runtime. A null list
     * here is distinct from an empty one.
     */
    @ItemType(RemindRedBadgeDTO.class)
    private List<RemindRedBadgeDTO> response;

    public List<RemindRedBadgeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RemindRedBadgeDTO> response) {
        this.response = response;
    }
}
