package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * One payment option. paymentType is a Byte, while PaymentParamsDTO.payType is a String, so the
 * two cannot be compared directly.
 */
public class PayMethodDTO {
    private Byte paymentType;
    /**
     * Nested object that stays null unless set, so read it with a null check.
     */
    private PaymentParamsDTO paymentParams;
    private Integer validationType;
    private String extendInfo;
    private String paymentName;
    private String paymentLogo;
    /**
     * Boxed Long: null means unset, and unboxing it then throws a NullPointerException.
     */
    private Long paidAmount;
    private String description;
    private String alertInfo;

    public Byte getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Byte paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentParamsDTO getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(PaymentParamsDTO paymentParams) {
        this.paymentParams = paymentParams;
    }

    public Integer getValidationType() {
        return validationType;
    }

    public void setValidationType(Integer validationType) {
        this.validationType = validationType;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentLogo() {
        return paymentLogo;
    }

    public void setPaymentLogo(String paymentLogo) {
        this.paymentLogo = paymentLogo;
    }

    public Long getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAlertInfo() {
        return alertInfo;
    }

    public void setAlertInfo(String alertInfo) {
        this.alertInfo = alertInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
