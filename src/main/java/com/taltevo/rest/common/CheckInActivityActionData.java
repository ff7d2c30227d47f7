package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Repeats the forumId and topicId pair of ActivityDetailActionData and adds activityId and
 * categoryId.
 */
public class CheckInActivityActionData {
    private Long forumId;
    private Long topicId;
    private Long activityId;
    private Long categoryId;
    /**
     * A String, not a Boolean or Byte flag like the codes elsewhere in this package.
     */
    private String wechatSignup;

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

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getWechatSignup() {
        return wechatSignup;
    }

    public void setWechatSignup(String wechatSignup) {
        this.wechatSignup = wechatSignup;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
