package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.dto.RemindBrowsinglogsDTO;

import java.util.List;

public class ListRemindBrowsingLogsRestResponse extends RestResponseBase {
    /**
     * The element type is named explicitly because generics are erased at runtime. A null list
     * here is distinct from an empty one.
     */
    @ItemType(RemindBrowsinglogsDTO.class)
    private List<RemindBrowsinglogsDTO> response;

    public List<RemindBrowsinglogsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RemindBrowsinglogsDTO> response) {
        this.response = response;
    }
}
