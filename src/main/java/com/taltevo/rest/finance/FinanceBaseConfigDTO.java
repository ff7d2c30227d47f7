/*
 * Carries an owner's finance base configuration back to callers. It has the same owner keys,
 * account group, invoicing flag, account code format and connector symbol fields as the
 * create-or-update command. It adds the record id, an AccountCodeUnit object beside the plain unit
 * string, the owner's account sets, and a flag telling whether settings were ever saved. All
 * fields are plain mutable properties with no checks or defaults, so any of them, the list
 * included, may be null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FinanceBaseConfigDTO {
    private Long id;
    private Integer namespaceId;
    private Long ownerId;
    private String ownerType;
    private String accountGroupName;
    private Long accountGroupId;
    private Long defaultBusinessTime;
    /**
     * 0=不开票，1=开票
     */
    private Byte invoiceFlag;
    /**
     * 科目编码单位（如.）
     */
    private String accountCodeUnit;
    /**
     * 科目编码级数（如[1,1,2,2]）
     */
    private Integer accountCodeLevel;
    /**
     * @see com.taltevo.rest.finance.AccountCodeUnit
     */
    private AccountCodeUnit accountCodeUnitObj;
    /**
     * 1、- 2、_ 3 x
     */
    private Byte connectSymbol;

    /**
     * Holds whatever list the setter received, and the getter returns that same reference, so
     * changes made through it show here too.
     */
    private List<AccountSetDTO> accountSetDTOS;

    /**
     * 判断该公司是否设置过财务设置0未设置1设置过
     */
    private Byte isHasSet;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getAccountGroupName() {
        return accountGroupName;
    }

    public void setAccountGroupName(String accountGroupName) {
        this.accountGroupName = accountGroupName;
    }

    public Long getAccountGroupId() {
        return accountGroupId;
    }

    public void setAccountGroupId(Long accountGroupId) {
        this.accountGroupId = accountGroupId;
    }

    public Long getDefaultBusinessTime() {
        return defaultBusinessTime;
    }

    public void setDefaultBusinessTime(Long defaultBusinessTime) {
        this.defaultBusinessTime = defaultBusinessTime;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public String getAccountCodeUnit() {
        return accountCodeUnit;
    }

    public void setAccountCodeUnit(String accountCodeUnit) {
        this.accountCodeUnit = accountCodeUnit;
    }

    public Integer getAccountCodeLevel() {
        return accountCodeLevel;
    }

    public void setAccountCodeLevel(Integer accountCodeLevel) {
        this.accountCodeLevel = accountCodeLevel;
    }

    public AccountCodeUnit getAccountCodeUnitObj() {
        return accountCodeUnitObj;
    }

    /**
     * Set separately from accountCodeUnit; the class does not keep the string and the object in
     * step, so a caller that changes one must update the other.
     */
    public void setAccountCodeUnitObj(AccountCodeUnit accountCodeUnitObj) {
        this.accountCodeUnitObj = accountCodeUnitObj;
    }

    public Byte getConnectSymbol() {
        return connectSymbol;
    }

    public void setConnectSymbol(Byte connectSymbol) {
        this.connectSymbol = connectSymbol;
    }

    public List<AccountSetDTO> getAccountSetDTOS() {
        return accountSetDTOS;
    }

    public void setAccountSetDTOS(List<AccountSetDTO> accountSetDTOS) {
        this.accountSetDTOS = accountSetDTOS;
    }

    public Byte getIsHasSet() {
        return isHasSet;
    }

    /**
     * Per the field comment, 0 means not yet set and 1 means set, but any Byte or null is stored
     * unchanged.
     */
    public void setIsHasSet(Byte isHasSet) {
        this.isHasSet = isHasSet;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
