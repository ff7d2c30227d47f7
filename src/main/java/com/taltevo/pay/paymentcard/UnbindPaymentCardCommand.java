/*
 * Carries a request to unbind a payment card. It names the account, the acting user and a
 * password, plus an optional token that targets a card other than the caller's own. It extends
 * BizSystemBaseCommand, holds only accessors, and unlike the sibling commands defines no toString
 * of its own.
 */
package com.taltevo.pay.paymentcard;

import com.taltevo.pay.base.BizSystemBaseCommand;

public class UnbindPaymentCardCommand extends BizSystemBaseCommand {

    /** 园区标识 */
    private String      accountCode;

    /** 支付系统用户唯一标识 */
    private String bizUserId;

    /** 要解绑的用户标识（token就是加密的主键ID）。如果传此参数，则是操作者解绑非本人的支付卡。 */
    private String unbindPayUserToken;

    private String pwd;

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

    /**
     * Null means no other user's card is targeted; the field is never checked or decoded in this
     * class.
     */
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
}
