package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

/**
 * creatorName and replyToUserName are separate strings set independently. A null replyToUserName
 * leaves creatorName unaffected.
 */
public class CommentDTO {
    /**
     * Ids are boxed Longs, so absent values stay null.
     */
    private Long id;
    private Long creatorUid;
    private String creatorName;
    private String replyToUserName;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getReplyToUserName() {
        return replyToUserName;
    }

    public void setReplyToUserName(String replyToUserName) {
        this.replyToUserName = replyToUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
