package com.taltevo.android.modual.report.rest;

import com.taltevo.util.StringHelper;

/**
 * A report (complaint) about a piece of content: what it is (target type and id), the reason
 * picked and the user's words.
 */
public class FeedbackCommand {
    /**
     * Boxed types, so a field not given stays null rather than 0.
     */
    private Byte feedbackType;
    private Byte targetType;
    private Long targetId;
    /**
     * The text of the picked reason, not its index.
     */
    private String contentCategory;
    private String content;

    public Byte getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(Byte feedbackType) {
        this.feedbackType = feedbackType;
    }

    public Byte getTargetType() {
        return targetType;
    }

    public void setTargetType(Byte targetType) {
        this.targetType = targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The fields in JSON form, through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
