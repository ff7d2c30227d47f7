/*
 * Describes a user's wallet account for clients: account identifiers and type, owner details
 * including ID-card number and photos, status, setup progress, vendor and namespace. The class is
 * only a holder; each setter stores its argument unchecked, so any field may be null. Unlike the
 * payment-card commands, it does not override toString, so logging it shows only the class name
 * and hash.
 */
package com.taltevo.rest.promotion.wallet;

public class UserWalletAccountDTO {
    /**
     * This record ID is separate from paymentAccountId and walletId; the class does not link or
     * derive any of them from the others.
     */
    private Long id;
    //账户名称
    private String name;
    //账户类型
    private Integer paymentAccountType;
    //账户用户ID
    private String paymentAccountUserId;
    //账户id 子账户Id
    private Long paymentAccountId;
    //账号持有人姓名
    private String userName;
    //手机号
    private String userPhone;
    //身份证号
    private String identityCardNum;
    //身份证照片front
    private String identityCardFrontPic;
    //身份证照片Opposite
    private String identityCardOppositePic;
    /**
     * A raw Byte; nothing in this class limits it to a set of codes. WalletStatus.fromCode turns
     * Byte codes 0 to 4 into constants and returns null for others.
     */
    private Byte status;
    /**
     * A "Y"/"N" string rather than a boolean, so compare it by exact text with equals; null or any
     * other text is not excluded here.
     */
    private String canAddAccount; // 是否能增加账户  Y(是)，N(否)
    /**
     * Stored as given, with no check of its format.
     */
    private String accountDetailUrl; // 外链详情地址
    /**
     * Kept as a boxed Integer, so null is possible when no step has been recorded, and values
     * outside 1 to 3 are not rejected.
     */
    private Integer createStep;  // 创建步骤   1=账户认证, 2=开通钱包账户, 3=设置支付密码
    private String vendorName;
    /**
     * Integer like the namespaceId in GetPaymentCardMerchantCommand, so the value can be passed to
     * it directly.
     */
    private Integer namespaceId;
    private Long walletId;
    /**
     * A String, while id and walletId are Long; convert explicitly when matching it against
     * numeric user IDs.
     */
    private String userId;
    //乙方编码
    private Byte vendorCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getWalletId() {
        return walletId;
    }

    public void setWalletId(Long walletId) {
        this.walletId = walletId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A boxed Byte in the same form as PaymentCardDTO's vendorCode, and may be null.
     */
    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public Integer getPaymentAccountType() {
        return paymentAccountType;
    }

    public void setPaymentAccountType(Integer paymentAccountType) {
        this.paymentAccountType = paymentAccountType;
    }

    public String getPaymentAccountUserId() {
        return paymentAccountUserId;
    }

    public void setPaymentAccountUserId(String paymentAccountUserId) {
        this.paymentAccountUserId = paymentAccountUserId;
    }

    public Long getPaymentAccountId() {
        return paymentAccountId;
    }

    public void setPaymentAccountId(Long paymentAccountId) {
        this.paymentAccountId = paymentAccountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Returns the stored ID-card number unchanged; no masking is done in this class.
     */
    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public void setIdentityCardNum(String identityCardNum) {
        this.identityCardNum = identityCardNum;
    }

    /**
     * The front and back photo fields are plain strings; this class does not fix whether they hold
     * a path, a URL or encoded data.
     */
    public String getIdentityCardFrontPic() {
        return identityCardFrontPic;
    }

    public void setIdentityCardFrontPic(String identityCardFrontPic) {
        this.identityCardFrontPic = identityCardFrontPic;
    }

    public String getIdentityCardOppositePic() {
        return identityCardOppositePic;
    }

    public void setIdentityCardOppositePic(String identityCardOppositePic) {
        this.identityCardOppositePic = identityCardOppositePic;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getCanAddAccount() {
        return canAddAccount;
    }

    public void setCanAddAccount(String canAddAccount) {
        this.canAddAccount = canAddAccount;
    }

    public String getAccountDetailUrl() {
        return accountDetailUrl;
    }

    public void setAccountDetailUrl(String accountDetailUrl) {
        this.accountDetailUrl = accountDetailUrl;
    }

    public Integer getCreateStep() {
        return createStep;
    }

    public void setCreateStep(Integer createStep) {
        this.createStep = createStep;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
