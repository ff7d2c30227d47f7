package com.taltevo.rest.ui.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ForumGetTopicSentScopesRestResponse extends RestResponseBase {
    /**
     * Records TopicScopeDTO as the element class, which the erased List type cannot supply at
     * runtime.
     */
    @ItemType(TopicScopeDTO.class)
    private List<TopicScopeDTO> response;

    public List<TopicScopeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<TopicScopeDTO> response) {
        this.response = response;
    }
}
