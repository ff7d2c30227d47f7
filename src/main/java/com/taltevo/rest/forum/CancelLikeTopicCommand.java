package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Takes the same two ids as LikeTopicCommand; the topic is addressed within its forum by forumId
 * and topicId.
 */
public class CancelLikeTopicCommand {
    private Long forumId;
    private Long topicId;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
