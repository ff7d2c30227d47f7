package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

/**
 * One node of a filter list. parentId links it to its parent entry, and leafFlag is carried as
 * sent, not worked out from any children.
 */
public class TopicFilterDTO {
    private Long id;
    private Long parentId;
    private String name;
    private String description;
    private String avatar;
    /**
     * avatar and avatarUrl are stored separately; neither is derived from the other in this class.
     */
    private String avatarUrl;
    private String actionUrl;
    /**
     * defaultFlag and leafFlag are nullable Bytes, so an unset flag stays distinct from every
     * numeric value.
     */
    private Byte defaultFlag;
    private Byte leafFlag;
    private Long forumId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public Byte getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Byte defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public Byte getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Byte leafFlag) {
        this.leafFlag = leafFlag;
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
