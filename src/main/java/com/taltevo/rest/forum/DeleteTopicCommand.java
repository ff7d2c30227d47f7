package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Carries topicId with its forumId, the same id pair that LikeTopicCommand and
 * CancelLikeTopicCommand use.
 */
public class DeleteTopicCommand {
    private Long topicId;
    private Long forumId;

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
