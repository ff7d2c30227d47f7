package com.taltevo.rest.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.Date;
import java.util.List;

/**
 * Topic and post payload used by both NewTopicRestResponse and UpdateTopicRestResponse. Every
 * field is boxed or a reference and may be null.
 */
public class PostDTO {
    private Long forumId;
    /**
     * Compare Long ids with equals. == compares references, which match reliably only for cached
     * values from -128 to 127, so two ids of 1000 can differ under ==.
     */
    private Long id;
    private String content;
    @ItemType(AttachmentDTO.class)
    private List<AttachmentDTO> attachments;
    private Byte mediaDisplayFlag;
    private Long embeddedAppId;
    private String subject;
    /**
     * Held as a plain String. This class neither parses nor checks it.
     */
    private String embeddedJson;
    private Byte favoriteFlag;
    private String contentAbstract;
    private String coverUrl;
    private String ownerToken;
    private Long tag;
    private Long forumEntryId;
    /**
     * Date is mutable, and the getter and setter pass the same instance. Changing a returned Date
     * therefore changes this DTO.
     */
    private Date createTime;
    private String shareUrl;
    private String creatorNickName;
    private Long creatorUid;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list, not a copy, so edits by the caller change this post.
     */
    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Byte getMediaDisplayFlag() {
        return mediaDisplayFlag;
    }

    public void setMediaDisplayFlag(Byte mediaDisplayFlag) {
        this.mediaDisplayFlag = mediaDisplayFlag;
    }

    public Long getEmbeddedAppId() {
        return embeddedAppId;
    }

    public void setEmbeddedAppId(Long embeddedAppId) {
        this.embeddedAppId = embeddedAppId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getEmbeddedJson() {
        return embeddedJson;
    }

    public void setEmbeddedJson(String embeddedJson) {
        this.embeddedJson = embeddedJson;
    }

    public Byte getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(Byte favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Long getTag() {
        return tag;
    }

    public void setTag(Long tag) {
        this.tag = tag;
    }

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
