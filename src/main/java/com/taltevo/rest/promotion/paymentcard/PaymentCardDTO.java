/*
 * Describes one payment card as a user sees it: pay-system identifiers, card number and name,
 * phone, balance, password and card status codes, and vendor data. The class only holds values
 * with getters and setters. No code here checks the coded fields against their documented ranges,
 * so any Byte or Long may be null or out of range.
 */
package com.taltevo.rest.promotion.paymentcard;

public class PaymentCardDTO {
    //支付系统中的用户ID
    private Long payUserId;
    //token（支付系统中的用户标识）
    private String payUserToken;
    //支付系统中的用户标识
    private String bizUserId;
    //机构加水卡ID
    private String supporterCardNo;
    //厂商平台用户绑定的卡的名称，
    private String cardName;
    //，密码状态，0-未设置支付密码，1-已设置支付密码
    private Byte passwordFlag;
    //手机号
    private String phone;
    //一卡通余额，单位：分
    private Long balance;
    //卡状态 0-未激活 1-正常（已激活）2-挂失 3-注销
    private Byte cardStatus;
    //（厂商代码）三方账户体系的标识
    private String vendorType;
    //租户业务系统ID
    private Long rechargeMerchantId;
    //对应PaymentCardVendor中的code
    private Byte vendorCode;

    /**
     * The numeric payUserId and the string payUserToken and bizUserId are three separate
     * identifiers for the pay-system user; nothing in this class keeps them consistent with each
     * other.
     */
    public Long getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(Long payUserId) {
        this.payUserId = payUserId;
    }

    public String getPayUserToken() {
        return payUserToken;
    }

    public void setPayUserToken(String payUserToken) {
        this.payUserToken = payUserToken;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public String getSupporterCardNo() {
        return supporterCardNo;
    }

    public void setSupporterCardNo(String supporterCardNo) {
        this.supporterCardNo = supporterCardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Documented values are 0 for no password set and 1 for set; being boxed, it may also be null.
     */
    public Byte getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(Byte passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The amount is an integer count of fen, so 1050 stands for 10.50; use it as a whole number
     * and do not treat it as a decimal amount.
     */
    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    /**
     * Documented codes are 0 inactive, 1 active, 2 reported lost and 3 cancelled; a value outside
     * these passes through unchanged.
     */
    public Byte getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(Byte cardStatus) {
        this.cardStatus = cardStatus;
    }

    /**
     * This string vendor identifier is kept apart from the numeric vendorCode; the class does not
     * tie one to the other.
     */
    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public Long getRechargeMerchantId() {
        return rechargeMerchantId;
    }

    public void setRechargeMerchantId(Long rechargeMerchantId) {
        this.rechargeMerchantId = rechargeMerchantId;
    }

    /**
     * Same boxed Byte type as the vendorCode in GetPaymentCardMerchantCommand and
     * UserWalletAccountDTO, so values can be passed between them unchanged.
     */
    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

}
