/*
 * Carries the id of a record plus four Byte flags for enabling default configurations, as an
 * update command; fields are plain get/set pairs and toString emits JSON through StringHelper.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class UpdateCustomDefineConfigCommand {
    /**
     * The only field that is not a flag; it identifies what the update applies to.
     */
    private Long id;
    /**
     * These four flags match QueryFinanceInitCondition by name and type; as boxed Bytes, each may
     * be null, so a reader must test for null before unboxing.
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
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
    
}
