/*
 * Carries a merchant fee-setting request: namespace and merchant ids, a service-market app id, an
 * enable flag and a payment type. None of the fields has a constraint or default, so a request may
 * arrive with any of them null.
 */
package com.taltevo.rest.promotion.merchant;

public class MerchantFeeSetCommand {

    /**
     * 域空间id
     */
    private Integer namespaceId;
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 服务市场应用id
     */
    private String serviceAppId;
    /**
     * 0、禁用 1、启用
     */
    private Byte enableFlag;

    /**
     * A free string, unlike the numeric flags in this class. No format or set of values is
     * enforced here.
     */
    private String paymentType;


    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getServiceAppId() {
        return serviceAppId;
    }

    public void setServiceAppId(String serviceAppId) {
        this.serviceAppId = serviceAppId;
    }

    public Byte getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(Byte enableFlag) {
        this.enableFlag = enableFlag;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
