package com.taltevo.android.oa.associates.bean;

import android.text.SpannableStringBuilder;

/**
 * One comment of a moment, prepared for display: "name: text", or "name 回复 name: text", with
 * the names coloured.
 */
public class CommentDisposeDTO {

    private Long commentId;
    private Long creatorUid;
    /**
     * The getter returns this same builder. Any change made to it shows wherever the comment is
     * displayed.
     */
    private SpannableStringBuilder commentContentSpan;

    public CommentDisposeDTO(Long commentId, Long creatorUid, SpannableStringBuilder commentContentSpan) {
        this.commentId = commentId;
        this.creatorUid = creatorUid;
        this.commentContentSpan = commentContentSpan;
    }

    public Long getCommentId() {
        return commentId;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public SpannableStringBuilder getCommentContentSpan() {
        return commentContentSpan;
    }
}
