/*
 * Carries a merchant registration request. The business user id, account code, remark, password
 * and merchant type are marked required. The record id, vendor code, payment and platform flags,
 * name and three tags are optional. The @NotNull marks are enforced only when Bean Validation runs
 * on the object, and the plain setters accept null.
 */
package com.taltevo.rest.promotion.merchant;

import javax.validation.constraints.NotNull;

public class RegistMerchantCommand {

    /**
     * A Byte wrapper, unlike platformFlag, so an omitted value stays null.
     */
    private Byte paymentFlag;

    /**
     * 商户表id
     */
    private Long merchantId;

    /**
     * 供应商编码
     */
    private Byte vendorCode;

    /**
     * A primitive int, so it can never be null and is 0 when the request omits it. A missing value
     * cannot be told apart from an explicit 0.
     */
    private int platformFlag;

    /**
     * 商户名称
     */
    private String merchantName;

    @NotNull
    private String bizUserId;

    @NotNull
    private String accountCode;

    /**
     * The three tags are optional free-form strings with no length or format rule here.
     */
    private String tag1;

    private String tag2;

    private String tag3;

    @NotNull
    private String remark;

    /**
     * Held as a String and returned unchanged by the getter, so anything that prints or serializes
     * the whole command includes it.
     */
    @NotNull
    private String password;

    @NotNull
    private Integer merchantType;



    public Byte getPaymentFlag() {
        return paymentFlag;
    }

    public void setPaymentFlag(Byte paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public int getPlatformFlag() {
        return platformFlag;
    }

    public void setPlatformFlag(int platformFlag) {
        this.platformFlag = platformFlag;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }
}
