package com.taltevo.rest.comment;

import com.taltevo.rest.RestResponseBase;

public class AddCommentRestResponse extends RestResponseBase {
    /**
     * Carries a single CommentDTO in response, not a list.
     */
    private CommentDTO response;

    public CommentDTO getResponse() {
        return response;
    }

    public void setResponse(CommentDTO response) {
        this.response = response;
    }
}
