package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * No field is required or checked by this class; setters take null or any value.
 */
public class CreateBroadcastCommand {
    /**
     * BroadcastOwnerType.fromCode resolves only "group", case-sensitive; anything else gives null.
     */
    private String ownerType;
    private Long ownerId;
    private String title;
    private String contentType;
    private String content;
    /**
     * contentAbstract is stored independently of content; nothing here derives or trims it.
     */
    private String contentAbstract;
    private Long communityId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
