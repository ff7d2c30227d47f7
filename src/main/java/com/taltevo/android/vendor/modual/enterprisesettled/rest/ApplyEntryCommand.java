package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /techpark/entry/applyEntry: an application to settle in the park (apply, renew,
 * maker space), from a source (a project, a space ...), with the applicant's details and, for a
 * renewal, the contract as JSON.
 */
public class ApplyEntryCommand {
    /**
     * applyType holds the Byte code of an ApplyEntryApplyType and sourceType the String code of an
     * ApplyEntrySourceType, as SettleApplyActivity fills them.
     */
    private Byte applyType;
    private String sourceType;
    private Long sourceId;
    private Long categoryId;
    private String applyUserName;
    private String contactPhone;
    private String enterpriseName;
    private String description;
    /**
     * Null unless the caller passed a contract; the short SettleApplyActivity.actionActivity
     * always leaves it null.
     */
    private String contractJson;

    public Byte getApplyType() {
        return applyType;
    }

    public void setApplyType(Byte applyType) {
        this.applyType = applyType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContractJson() {
        return contractJson;
    }

    public void setContractJson(String contractJson) {
        this.contractJson = contractJson;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
