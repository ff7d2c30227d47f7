/*
 * Bundles an owner scope (namespace, owner id and type) with a set of Byte flags about finance
 * setup state, for use as a query condition; every field is a plain get/set pair and toString
 * renders JSON through StringHelper.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class QueryFinanceInitCondition {
    /**
     * Together with ownerId and ownerType this scopes the condition; each is boxed, so an unset
     * value stays null rather than zero.
     */
    private Integer namespaceId;
    private Long ownerId;
    private String ownerType;
    /**
     * Boxed Byte flags, so null is distinct from every byte value; comparing one with a byte using
     * == unboxes it and throws NullPointerException when it is null.
     */
    private Byte isInit;
    private Byte isInitReceivableDocuments;
    /**
     * These four flags match UpdateCustomDefineConfigCommand by name and type, so values line up
     * field for field between the two classes.
     */
    private Byte isEnableBaseDefaultConfig;
    private Byte isEnableAccountCodesDefaultConfig;
    private Byte isEnableVoucherTagDefaultConfig;
    private Byte isEnableVoucherFormsDefaultConfig;
    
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
    public Byte getIsInit() {
        return isInit;
    }
    public void setIsInit(Byte isInit) {
        this.isInit = isInit;
    }
    public Byte getIsInitReceivableDocuments() {
        return isInitReceivableDocuments;
    }
    public void setIsInitReceivableDocuments(Byte isInitReceivableDocuments) {
        this.isInitReceivableDocuments = isInitReceivableDocuments;
    }
    public Byte getIsEnableBaseDefaultConfig() {
        return isEnableBaseDefaultConfig;
    }
    public void setIsEnableBaseDefaultConfig(Byte isEnableBaseDefaultConfig) {
        this.isEnableBaseDefaultConfig = isEnableBaseDefaultConfig;
    }
    public Byte getIsEnableAccountCodesDefaultConfig() {
        return isEnableAccountCodesDefaultConfig;
    }
    public void setIsEnableAccountCodesDefaultConfig(Byte isEnableAccountCodesDefaultConfig) {
        this.isEnableAccountCodesDefaultConfig = isEnableAccountCodesDefaultConfig;
    }
    public Byte getIsEnableVoucherTagDefaultConfig() {
        return isEnableVoucherTagDefaultConfig;
    }
    public void setIsEnableVoucherTagDefaultConfig(Byte isEnableVoucherTagDefaultConfig) {
        this.isEnableVoucherTagDefaultConfig = isEnableVoucherTagDefaultConfig;
    }
    public Byte getIsEnableVoucherFormsDefaultConfig() {
        return isEnableVoucherFormsDefaultConfig;
    }
    public void setIsEnableVoucherFormsDefaultConfig(Byte isEnableVoucherFormsDefaultConfig) {
        this.isEnableVoucherFormsDefaultConfig = isEnableVoucherFormsDefaultConfig;
    }
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
