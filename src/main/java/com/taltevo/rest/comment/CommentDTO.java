package com.taltevo.rest.comment;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.util.StringHelper;

import java.util.Date;
import java.util.List;

/**
 * One comment under an owner token (a post, a work report, a service alliance entry), as the
 * /comment/* calls send and return it. contentType holds a PostContentType code (text, image,
 * audio); an audio comment keeps its file uri/url in content.
 */
public class CommentDTO {
    /**
     * This is the id that DeleteCommentCommand sends, together with ownerToken.
     */
    private Long id;
    private String ownerToken;
    private Long parentCommentId;
    private Long creatorUid;
    private String creatorNickName;
    private String creatorAvatarUrl;
    /**
     * Nickname of the creator of the comment named by parentCommentId, not of this comment's
     * creator.
     */
    private String parentCommentCreatorNickName;
    /**
     * A String code, while ContentType in this package is byte-coded. Don't compare one against
     * the other directly.
     */
    private String contentType;
    private String content;
    /**
     * Kept apart from content, which per the class comment already holds an audio comment's uri or
     * url.
     */
    private String contentUrl;
    /**
     * ItemType repeats the list's element class. Keep it in step with the generic argument.
     */
    @ItemType(AttachmentDTO.class)
    private List<AttachmentDTO> attachments;
    /**
     * java.util.Date is mutable, and the getter and setter hand out the same instance without
     * copying. A caller that changes the returned Date changes this DTO.
     */
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Long getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }

    public String getParentCommentCreatorNickName() {
        return parentCommentCreatorNickName;
    }

    public void setParentCommentCreatorNickName(String parentCommentCreatorNickName) {
        this.parentCommentCreatorNickName = parentCommentCreatorNickName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
