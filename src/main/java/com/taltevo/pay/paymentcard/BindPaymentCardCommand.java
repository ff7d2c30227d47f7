/*
 * Carries the request to bind a payment card to a user. It holds the user and card identifiers,
 * the phone and verification code that confirm the binding, whether a transaction password should
 * be set, and free-form extra entries. It extends BizSystemBaseCommand and adds only plain
 * accessors, with toString rendering the whole object through StringHelper.toJsonString.
 */
package com.taltevo.pay.paymentcard;

import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.util.StringHelper;

import java.util.Map;

public class BindPaymentCardCommand extends BizSystemBaseCommand {

     private String      accountCode;

    private String              bizUserId;
    /** 验证码 */
    private String verificationCode;

    /** 验证码的信息获取类型。0-短信。1-语音。2-不发送验证信息。 */
    private Byte verificationType;

    /** 支付卡绑定的手机号 */
    private String phone;

    /** 校园卡的卡号 */
    private String paymentCardNo;

    /** 是否设置交易密码 0不需要；1需要 */
    private String setPassword;

    /** 其他信息，用于保存认证项目或者供应商需要的信息。 */
    private Map<String,String> moreInfo;

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }


    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * Kept as a nullable Byte, not an enum, so a null or out-of-range value such as 5 passes
     * through this class unchecked.
     */
    public Byte getVerificationType() {
        return verificationType;
    }

    public void setVerificationType(Byte verificationType) {
        this.verificationType = verificationType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPaymentCardNo() {
        return paymentCardNo;
    }

    public void setPaymentCardNo(String paymentCardNo) {
        this.paymentCardNo = paymentCardNo;
    }

    /**
     * The flag is held as the text "0" or "1", not a number, so callers compare strings;
     * PaymentCardDTO reports an existing password with a Byte instead.
     */
    public String getSetPassword() {
        return setPassword;
    }

    public void setSetPassword(String setPassword) {
        this.setPassword = setPassword;
    }

    /**
     * Both keys and values are strings, so nested or numeric data has to be turned into text
     * before it goes in.
     */
    public Map<String, String> getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(Map<String, String> moreInfo) {
        this.moreInfo = moreInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
