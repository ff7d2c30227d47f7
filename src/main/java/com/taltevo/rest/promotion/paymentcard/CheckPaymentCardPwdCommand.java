/*
 * Carries a request to check a card's payment password: a business-system ID and a pay-system user
 * token pick the user, and pwd holds the password to check. The fields are plain and unchecked, so
 * any of them may be null unless the receiver validates it.
 */
package com.taltevo.rest.promotion.paymentcard;

import com.taltevo.util.StringHelper;

public class CheckPaymentCardPwdCommand {
    //业务系统ID,eh_pay_business_systems
    private Long businessSystemId;

    //token（支付系统中的用户标识）
    private String payUserToken;

    //支付密码
    private String pwd;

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

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * The string form comes entirely from StringHelper.toJsonString applied to this object; no
     * field, the password included, is left out here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
