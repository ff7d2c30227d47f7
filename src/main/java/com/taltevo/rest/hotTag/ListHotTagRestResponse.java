package com.taltevo.rest.hotTag;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListHotTagRestResponse extends RestResponseBase {
    /**
     * The payload is a plain TagDTO list with no page anchor, unlike SearchTagResponse.
     */
    @ItemType(TagDTO.class)
    private List<TagDTO> response;

    public List<TagDTO> getResponse() {
        return response;
    }

    public void setResponse(List<TagDTO> response) {
        this.response = response;
    }
}
