package com.taltevo.rest.comment;

import com.taltevo.util.StringHelper;

/**
 * Page of comments under an owner token (/comment/listComments); pageAnchor is the nextPageAnchor of the page before, null for the first.
 */
public class ListCommentsCommand {
    /**
     * Comments are listed per owner token, the same token used by AddCommentCommand.
     */
    private String ownerToken;
    private Long pageAnchor;
    /**
     * Boxed and may be left null; this class applies no default size.
     */
    private Integer pageSize;

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
