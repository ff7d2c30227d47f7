/*
 * Carries a request to unbind a card. The business-system ID and the stable numeric payUserId
 * identify the caller, unbindPayUserToken names whose card to unbind, and pwd authorizes the
 * action. Nothing here enforces the required password or any other field.
 */
package com.taltevo.rest.promotion.paymentcard;

public class UnbindPaymentCardCommand {
    //业务系统ID,eh_pay_business_systems,【注意：登陆用户的卡才可以解绑！】
    private Long businessSystemId;

    //支付系统中的用户ID(called desEbeiId)，不可变更（为什么不用token？token会变，用户id不会变）
    private Long payUserId;

    //需要解绑的某个人的支付系统用户标识（支付系统使用的token，需加密，安全起见）
    private String unbindPayUserToken;

    //密码（必填）
    private String pwd;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public String getUnbindPayUserToken() {
        return unbindPayUserToken;
    }

    public void setUnbindPayUserToken(String unbindPayUserToken) {
        this.unbindPayUserToken = unbindPayUserToken;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * payUserId and unbindPayUserToken are independent fields; nothing in this class requires them
     * to refer to the same person, so the receiver must check that link.
     */
    public Long getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(Long payUserId) {
        this.payUserId = payUserId;
    }
}
