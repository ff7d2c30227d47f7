package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * A person chosen in a form answer. All ids are boxed and may be null; avatar and contactName are
 * plain strings.
 */
public class PostGeneralFormValueUser {
    private Long targetId;
    private Long detailId;
    /**
     * This organizationId is kept per user, separate from any organizationId on the enclosing
     * command.
     */
    private Long organizationId;
    private String avatar;
    private String contactName;

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
