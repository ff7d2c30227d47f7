/*
 * Carries a request to change a card's state. The business-system ID and pay-system user token
 * pick the card, cardOperateType selects the operation, and pwd authorizes it.
 */
package com.taltevo.rest.promotion.paymentcard;

public class UpdatePaymentCardStatusCommand {
/***
 * 更新手机号，参数为：2
 * 注销，参数为：3
 * 冻结，参数为：4
 * 激活，参数为：5
 * 挂失，参数为：6
 * 解挂解冻，参数为：7
 */
    //业务系统ID,eh_pay_business_systems
    private Long businessSystemId;

    //token（支付系统中的用户标识）
    private String payUserToken;

    //操作类型
    private Integer cardOperateType;

    //密码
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

    /**
     * The operation codes are the ones in the class Javadoc, 2 to 7; for example, 6 reports a loss
     * and 7 lifts a loss or freeze. As a plain Integer, a null or out-of-range value is not
     * rejected here.
     */
    public Integer getCardOperateType() {
        return cardOperateType;
    }

    public void setCardOperateType(Integer cardOperateType) {
        this.cardOperateType = cardOperateType;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
