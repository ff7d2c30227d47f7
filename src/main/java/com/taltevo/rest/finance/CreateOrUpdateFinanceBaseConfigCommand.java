/*
 * Mutable request object holding one owner's finance base configuration. The owner is identified
 * by namespace, owner id and owner type. The other fields cover the account group, invoicing,
 * account code format and connector symbol settings. Every field is a boxed type, so a value that
 * was never set stays null rather than zero. The class does not itself tell a create from an
 * update; that choice rests with whoever reads id. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class CreateOrUpdateFinanceBaseConfigCommand {
    private Integer namespaceId;
    private Long ownerId;
    private String ownerType;
    private String accountGroupName;
    private Long accountGroupId;
    private Long defaultBusinessTime;
    /**
     * 0=不开票 1=开票
     */
    private Byte invoiceFlag;
    /**
     * 科目编码单位（如.）
     */
    private String accountCodeUnit;
    /**
     * 科目编码级数（如1122）
     */
    private Integer accountCodeLevel;
    private Long id;
    /**
     * 1、- 2、_ 3 x
     */
    private Byte connectSymbol;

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

    public String getAccountCodeUnit() {
        return accountCodeUnit;
    }

    public void setAccountCodeUnit(String accountCodeUnit) {
        this.accountCodeUnit = accountCodeUnit;
    }

    public Integer getAccountCodeLevel() {
        return accountCodeLevel;
    }

    /**
     * The value is stored as one Integer, such as 1122 in the field's own example, with no parsing
     * or range check here.
     */
    public void setAccountCodeLevel(Integer accountCodeLevel) {
        this.accountCodeLevel = accountCodeLevel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    /**
     * Accepts any Byte, including null; the 0 and 1 meanings given on the field are not enforced
     * here.
     */
    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public Byte getConnectSymbol() {
        return connectSymbol;
    }

    /**
     * Takes the raw Byte; nothing here limits it to the codes 1, 2 or 3 listed on the field, and
     * null is stored as is.
     */
    public void setConnectSymbol(Byte connectSymbol) {
        this.connectSymbol = connectSymbol;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
