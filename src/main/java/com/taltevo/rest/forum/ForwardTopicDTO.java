package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Describes a topic to forward: its forum and topic ids, a link in contentUrl and the subject
 * text.
 */
public class ForwardTopicDTO {
    private Long forumId;
    private Long topicId;
    private String contentUrl;
    private String subject;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
