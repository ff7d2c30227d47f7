package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data for creating a post. All fields are boxed, so any of them may be null when unset.
 */
public class PostNewActionData {
    private Long forumId;
    private String actionCategory;
    private String contentCategory;
    private String entityTag;
    private String displayName;
    /**
     * creatorEntityTag and targetEntityTag are separate from entityTag, and nothing here keeps the
     * three in step.
     */
    private String creatorEntityTag;
    private String targetEntityTag;
    /**
     * The type and id of the visible region are set independently. Nothing here requires both or
     * neither.
     */
    private Byte visibleRegionType;
    private Long visibleRegionId;
    /**
     * This is named embedAppId here but embeddedAppId in PostByCategoryActionData, so the two
     * classes expose different property names.
     */
    private Long embedAppId;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(String actionCategory) {
        this.actionCategory = actionCategory;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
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

    public String getCreatorEntityTag() {
        return creatorEntityTag;
    }

    public void setCreatorEntityTag(String creatorEntityTag) {
        this.creatorEntityTag = creatorEntityTag;
    }

    public String getTargetEntityTag() {
        return targetEntityTag;
    }

    public void setTargetEntityTag(String targetEntityTag) {
        this.targetEntityTag = targetEntityTag;
    }

    public Byte getVisibleRegionType() {
        return visibleRegionType;
    }

    public void setVisibleRegionType(Byte visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }

    public Long getVisibleRegionId() {
        return visibleRegionId;
    }

    public void setVisibleRegionId(Long visibleRegionId) {
        this.visibleRegionId = visibleRegionId;
    }

    public Long getEmbedAppId() {
        return embedAppId;
    }

    public void setEmbedAppId(Long embedAppId) {
        this.embedAppId = embedAppId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
