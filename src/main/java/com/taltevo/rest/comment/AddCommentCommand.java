package com.taltevo.rest.comment;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A new comment (/comment/addComment): text (with image attachments) or audio; parentCommentId names the comment it replies to.
 */
public class AddCommentCommand {
    /**
     * Same token as in CommentDTO, ListCommentsCommand and DeleteCommentCommand. It ties the
     * comment to what it sits under.
     */
    private String ownerToken;
    private Long parentCommentId;
    /**
     * A String like CommentDTO.contentType, not the byte-coded ContentType enum in this package.
     */
    private String contentType;
    private String content;
    private String contentUrl;
    /**
     * ItemType must name the same class as the List's element type.
     */
    @ItemType(AttachmentDTO.class)
    private List<AttachmentDTO> attachments;

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Long getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
