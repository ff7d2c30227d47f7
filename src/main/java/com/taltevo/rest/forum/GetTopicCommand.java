package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Fetches one topic. option and entrancePrivilege are free-form strings; nothing here restricts
 * their values.
 */
public class GetTopicCommand {
    private Long forumId;
    /**
     * communityId is sent alongside forumId and topicId; all are boxed, so any omitted one is
     * null.
     */
    private Long communityId;
    private Long topicId;
    private String option;
    private String entrancePrivilege;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getEntrancePrivilege() {
        return entrancePrivilege;
    }

    public void setEntrancePrivilege(String entrancePrivilege) {
        this.entrancePrivilege = entrancePrivilege;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
