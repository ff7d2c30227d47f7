package com.taltevo.rest.announcement;

import com.taltevo.util.StringHelper;

import java.util.Date;

/**
 * An announcement (bulletin) of a community. embeddedAppId 21 marks an embedded link, whose LinkDTO is in embeddedJson; likeFlag 1 means the user likes it.
 */
public class AnnouncementDTO {
    private Long id;
    private Long communityId;
    private String subject;
    private String content;
    private String creatorNickName;
    /**
     * java.util.Date is mutable and the setter stores the given instance, so a caller holding it
     * can still change this value.
     */
    private Date createTime;
    private Long embeddedAppId;
    /**
     * Raw JSON text. Parse it according to embeddedAppId before use.
     */
    private String embeddedJson;
    /**
     * likeCount is a total, while likeFlag concerns only the user the DTO was built for.
     */
    private Long likeCount;
    /**
     * Boxed Byte, so null is possible as well as 1. Only 1 is given a meaning by the class
     * comment.
     */
    private Byte likeFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
