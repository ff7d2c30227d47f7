package com.taltevo.rest.ui.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A new (or, with topicId, an edited) post from the current scene: where it goes (forum, visible region), what it is (categories, embedded app) and what it says (subject, content, attachments, tag).
 */
public class NewTopicBySceneCommand {
    private String sceneToken;
    private Long topicId;
    private Long forumId;
    private Long forumEntryId;
    /**
     * visibleRegionType is a raw Byte with no check here, and nothing ties it to the region ids
     * below.
     */
    private Byte visibleRegionType;
    /**
     * visibleRegionId and visibleRegionIds are independent fields; nothing here keeps them
     * consistent, so either, both or neither may arrive set.
     */
    private Long visibleRegionId;
    @ItemType(Long.class)
    private List<Long> visibleRegionIds;
    /**
     * Both categories are plain Long ids and neither is checked here.
     */
    private Long actionCategory;
    private Long contentCategory;
    private String subject;
    private String content;
    /**
     * contentType is free text and is not matched against the content here.
     */
    private String contentType;
    private Long embeddedAppId;
    /**
     * Kept as an unparsed string, so malformed JSON is not detected in this class.
     */
    private String embeddedJson;
    @ItemType(AttachmentDTO.class)
    private List<AttachmentDTO> attachments;
    private String tag;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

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

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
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

    /**
     * Returns the stored list itself, not a copy; changes made by the caller show up in this
     * command.
     */
    public List<Long> getVisibleRegionIds() {
        return visibleRegionIds;
    }

    /**
     * Stores the given list reference; later changes to that list by the caller are reflected
     * here.
     */
    public void setVisibleRegionIds(List<Long> visibleRegionIds) {
        this.visibleRegionIds = visibleRegionIds;
    }

    public Long getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(Long actionCategory) {
        this.actionCategory = actionCategory;
    }

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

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

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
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

    /**
     * Returns the stored list itself, not a copy; callers that modify it change this command.
     */
    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
