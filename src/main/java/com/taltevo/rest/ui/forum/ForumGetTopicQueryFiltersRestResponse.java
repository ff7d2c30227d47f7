package com.taltevo.rest.ui.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ForumGetTopicQueryFiltersRestResponse extends RestResponseBase {
    /**
     * Names the element class, because the List's generic type is erased at runtime.
     */
    @ItemType(TopicFilterDTO.class)
    private List<TopicFilterDTO> response;

    public List<TopicFilterDTO> getResponse() {
        return response;
    }

    public void setResponse(List<TopicFilterDTO> response) {
        this.response = response;
    }
}
