/*
 * Returns a merchant's fee configuration: per-module fee settings, the payment types, and whether
 * the fee feature is on. The setters store and the getters return the same list references, so a
 * caller who changes a list changes what later getters see.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.rest.promotion.order.PaymentTypeSetDTO;

import java.util.List;

public class MerchantsFeeSetResponse {
    /**
     * 模块费率设置集合
     */
    private List<MerchantModuleDTO> moduleDTOList;
    /**
     * 支付方式列表
     */
    private List<PaymentTypeSetDTO> paymentTypeList;

    /**
     * 是否启用手续费功能
     */
    private Byte enableFlag;

    public List<MerchantModuleDTO> getModuleDTOList() {
        return moduleDTOList;
    }

    public void setModuleDTOList(List<MerchantModuleDTO> moduleDTOList) {
        this.moduleDTOList = moduleDTOList;
    }

    public List<PaymentTypeSetDTO> getPaymentTypeList() {
        return paymentTypeList;
    }

    public void setPaymentTypeList(List<PaymentTypeSetDTO> paymentTypeList) {
        this.paymentTypeList = paymentTypeList;
    }

    /**
     * Null when never set, which is distinct from an explicit disabled value.
     */
    public Byte getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(Byte enableFlag) {
        this.enableFlag = enableFlag;
    }
}
