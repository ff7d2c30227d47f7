package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Join request for one group. Apart from groupId and inviterId, every field is free text,
 * including registeredCapital. No number, phone or email format is checked in this class, and any
 * field may be null.
 */
public class RequestToJoinGroupCommand {
    private Long groupId;
    private Long inviterId;
    private String requestText;
    private String avatar;
    private String name;
    private String phone;
    private String email;
    private String organizationName;
    private String registeredCapital;
    /**
     * industryType is a plain String. Its type does not tie it to IndustryTypeDTO, so any text is
     * accepted.
     */
    private String industryType;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }

    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
