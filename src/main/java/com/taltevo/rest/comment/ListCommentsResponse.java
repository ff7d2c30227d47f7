package com.taltevo.rest.comment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of comments; nextPageAnchor is null on the last page. commentCount is the total under the owner token.
 */
public class ListCommentsResponse {
    @ItemType(CommentDTO.class)
    private List<CommentDTO> comments;
    /**
     * Loop until this comes back null, passing it unchanged into ListCommentsCommand.pageAnchor.
     */
    private Long nextPageAnchor;
    /**
     * Counts every comment under the token, so it can exceed the number of entries on this page.
     */
    private Long commentCount;

    public List<CommentDTO> getComments() {
        return comments;
    }

    public void setComments(List<CommentDTO> comments) {
        this.comments = comments;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
