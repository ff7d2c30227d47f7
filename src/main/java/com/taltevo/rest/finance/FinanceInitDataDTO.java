/*
 * Records one owner's initialization state, keyed by namespace, owner id and owner type. It says
 * whether the owner has been initialized, whether receivable documents were initialized and of
 * which type. It also says whether the default base, account code, voucher tag and voucher form
 * configurations are enabled. Every flag is a boxed Byte, so a field that was never set reads as
 * null, which callers must tell apart from 0. The class holds data only, with no checks between
 * flags, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class FinanceInitDataDTO {
    private Long id;
    private Integer namespaceId;
    private Long ownerId;
    private String ownerType;
    private Byte isInit;
    private Byte isInitReceivableDocuments;
    /**
     * Kept separate from isInitReceivableDocuments; nothing here requires it to be set only when
     * that flag is set.
     */
    private Byte initReceivableDocumentsType;
    /**
     * The four isEnable…DefaultConfig flags are independent of each other and of isInit; setting
     * one has no effect on the rest.
     */
    private Byte isEnableBaseDefaultConfig;
    private Byte isEnableAccountCodesDefaultConfig;
    private Byte isEnableVoucherTagDefaultConfig;
    private Byte isEnableVoucherFormsDefaultConfig;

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

    public Byte getInitReceivableDocumentsType() {
        return initReceivableDocumentsType;
    }

    public void setInitReceivableDocumentsType(Byte initReceivableDocumentsType) {
        this.initReceivableDocumentsType = initReceivableDocumentsType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getIsInitReceivableDocuments() {
        return isInitReceivableDocuments;
    }

    public void setIsInitReceivableDocuments(Byte isInitReceivableDocuments) {
        this.isInitReceivableDocuments = isInitReceivableDocuments;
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

    public Byte getIsInit() {
        return isInit;
    }

    public void setIsInit(Byte isInit) {
        this.isInit = isInit;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
