/*
 * Carries a request to reset a card's payment password with a verification code. The
 * business-system ID and pay-system user token pick the user, and verificationCode and newPwd
 * carry the reset data. Nothing here checks that the fields are present or well formed, so the
 * consumer must do it.
 */
package com.taltevo.rest.promotion.paymentcard;

import com.taltevo.util.StringHelper;

public class ForgotPaymentCardPwdCommand {
    //业务系统ID,eh_pay_business_systems
    private Long businessSystemId;

    //token（支付系统中的用户标识）
    private String payUserToken;

    //验证码
    private String verificationCode;

    //新密码
    private String newPwd;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public String getPayUserToken() {
        return payUserToken;
    }

    public void setPayUserToken(String payUserToken) {
        this.payUserToken = payUserToken;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    /**
     * The text is built only by StringHelper.toJsonString on this object, and no field is excluded
     * here, so the verification code and newPwd go into whatever that helper writes.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
