package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Requestor and contact details held as plain fields. All are boxed or strings, so anything unset
 * is null.
 */
public class QuestionMetaObject {
    private Long requestorUid;
    private Long resourceId;
    private String requestorAvatarUrl;
    private String contactName;
    /**
     * Kept as a String, so digits such as a leading zero survive unchanged.
     */
    private String phoneNo;
    /**
     * This is an Integer here, while OrganizationMemberDetailDTO holds regionCode as a String;
     * convert explicitly when copying between them.
     */
    private Integer regionCode;
    /**
     * Byte codes with no enum in this class; values are stored as given, without range checks.
     */
    private Byte gender;
    private Byte enterpriseManageFlag;
    private String requestorNickName;
    private String requestInfo;
    /**
     * requestInfo and contactDescription are separate free-text fields; neither is derived from
     * the other.
     */
    private String contactDescription;

    public Long getRequestorUid() {
        return requestorUid;
    }

    public void setRequestorUid(Long requestorUid) {
        this.requestorUid = requestorUid;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public String getRequestorAvatarUrl() {
        return requestorAvatarUrl;
    }

    public void setRequestorAvatarUrl(String requestorAvatarUrl) {
        this.requestorAvatarUrl = requestorAvatarUrl;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public Byte getEnterpriseManageFlag() {
        return enterpriseManageFlag;
    }

    public void setEnterpriseManageFlag(Byte enterpriseManageFlag) {
        this.enterpriseManageFlag = enterpriseManageFlag;
    }

    public String getRequestorNickName() {
        return requestorNickName;
    }

    public void setRequestorNickName(String requestorNickName) {
        this.requestorNickName = requestorNickName;
    }

    public String getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(String requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getContactDescription() {
        return contactDescription;
    }

    public void setContactDescription(String contactDescription) {
        this.contactDescription = contactDescription;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
