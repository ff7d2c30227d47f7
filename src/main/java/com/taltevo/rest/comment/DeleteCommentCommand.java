package com.taltevo.rest.comment;

import com.taltevo.util.StringHelper;

/**
 * Deletes one of the user's own comments (/comment/deleteComment).
 */
public class DeleteCommentCommand {
    /**
     * id matches CommentDTO.id. ownerToken is the same token used when adding and listing
     * comments.
     */
    private String ownerToken;
    private Long id;

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
