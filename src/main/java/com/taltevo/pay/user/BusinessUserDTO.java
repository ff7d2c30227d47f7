package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

/**
 * Plain bean; every field is boxed or a reference and stays null until set, and setters store
 * values unchanged.
 */
public class BusinessUserDTO {
    /**
     * Long numeric id, distinct from the String bizUserId and from bizSystemId; keep the three
     * apart.
     */
    private Long id;
    /**
     * userType, businessCheckResult, createStep and accountStatus are boxed Integers, so check for
     * null before unboxing.
     */
    private Integer userType;
    private String bizUserId;
    private String companyName;
    private String name;
    private Integer businessCheckResult;
    /**
     * remark and accountRemark are separate fields; writing one leaves the other untouched.
     */
    private String remark;
    private String accountCode;
    private Integer createStep;
    private String manageIdentifierToken;
    private Integer accountStatus;
    private Long bizSystemId;
    private String accountRemark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBusinessCheckResult() {
        return businessCheckResult;
    }

    public void setBusinessCheckResult(Integer businessCheckResult) {
        this.businessCheckResult = businessCheckResult;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public Integer getCreateStep() {
        return createStep;
    }

    public void setCreateStep(Integer createStep) {
        this.createStep = createStep;
    }

    public String getManageIdentifierToken() {
        return manageIdentifierToken;
    }

    public void setManageIdentifierToken(String manageIdentifierToken) {
        this.manageIdentifierToken = manageIdentifierToken;
    }

    public Integer getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(Integer accountStatus) {
        this.accountStatus = accountStatus;
    }

    public Long getBizSystemId() {
        return bizSystemId;
    }

    public void setBizSystemId(Long bizSystemId) {
        this.bizSystemId = bizSystemId;
    }

    public String getAccountRemark() {
        return accountRemark;
    }

    public void setAccountRemark(String accountRemark) {
        this.accountRemark = accountRemark;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
