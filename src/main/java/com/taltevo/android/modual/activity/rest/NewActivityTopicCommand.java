package com.taltevo.android.modual.activity.rest;

import com.taltevo.util.StringHelper;

/**
 * A new activity post: the post's subject and content, with the activity itself (time, place,
 * scope, category) as embedded JSON.
 */
public class NewActivityTopicCommand {
    private String subject;
    private String content;
    private String contentCategory;
    private Long embeddedAppId;
    private String embeddedJson;
    private Integer visibleRegionType;
    private Long categoryId;
    private Byte moduleType;
    // a Byte flag like the server's other flags (officialFlag)
    private Byte officialFlag;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(String contentCategory) {
        this.contentCategory = contentCategory;
    }

    public Long getEmbeddedAppId() {
        return embeddedAppId;
    }

    public void setEmbeddedAppId(Long embeddedAppId) {
        this.embeddedAppId = embeddedAppId;
    }

    public String getEmbeddedJson() {
        return embeddedJson;
    }

    public void setEmbeddedJson(String embeddedJson) {
        this.embeddedJson = embeddedJson;
    }

    public Integer getVisibleRegionType() {
        return visibleRegionType;
    }

    public void setVisibleRegionType(Integer visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    public Boolean getIsOfficial() {
        return officialFlag == null ? null : officialFlag == 1;
    }

    public void setIsOfficial(Boolean isOfficial) {
        this.officialFlag = isOfficial == null ? null : (byte) (isOfficial ? 1 : 0);
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
