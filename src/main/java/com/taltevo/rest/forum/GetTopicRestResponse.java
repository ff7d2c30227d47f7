package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response carries the topic as a PostDTO.
 */
public class GetTopicRestResponse extends RestResponseBase {
    private PostDTO response;

    public PostDTO getResponse() {
        return response;
    }

    public void setResponse(PostDTO response) {
        this.response = response;
    }
}
