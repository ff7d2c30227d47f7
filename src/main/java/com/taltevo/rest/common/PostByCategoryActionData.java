package com.taltevo.rest.common;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Action data for showing one forum's posts by category. Every field is boxed, so null means the
 * value was not given.
 */
public class PostByCategoryActionData {
    private Long forumId;
    private String entityTag;
    private String displayName;
    private String contentCategory;
    private String actionCategory;
    private Long organizationId;
    private Long communityId;
    private Long embeddedAppId;
    /**
     * Names the element type, because erasure drops Long from List<Long> at runtime.
     */
    @ItemType(Long.class)
    private List<Long> excludeCategories;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getEntityTag() {
        return entityTag;
    }

    public void setEntityTag(String entityTag) {
        this.entityTag = entityTag;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
    }

    public String getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(String actionCategory) {
        this.actionCategory = actionCategory;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getEmbeddedAppId() {
        return embeddedAppId;
    }

    public void setEmbeddedAppId(Long embeddedAppId) {
        this.embeddedAppId = embeddedAppId;
    }

    public List<Long> getExcludeCategories() {
        return excludeCategories;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * here.
     */
    public void setExcludeCategories(List<Long> excludeCategories) {
        this.excludeCategories = excludeCategories;
    }

    /**
     * The text comes from StringHelper.toJsonString, so adding a field changes this output.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
