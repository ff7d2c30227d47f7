package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * Approval entry with its form and owner. The ids are Long and the flags are Byte codes.
 */
public class EnterpriseApprovalDTO {
    /**
     * approvalAttribute is free text.
     */
    private String approvalAttribute;
    private Long id;
    /**
     * formFlag and ownerType are boxed, so null means unset, which is distinct from code 0.
     */
    private Byte formFlag;
    private Long formId;
    private Long ownerId;
    private String approvalName;
    private Byte ownerType;

    public String getApprovalAttribute() {
        return approvalAttribute;
    }

    public void setApprovalAttribute(String approvalAttribute) {
        this.approvalAttribute = approvalAttribute;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getFormFlag() {
        return formFlag;
    }

    public void setFormFlag(Byte formFlag) {
        this.formFlag = formFlag;
    }

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
