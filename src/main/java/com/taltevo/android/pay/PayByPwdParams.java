package com.taltevo.android.pay;

import com.taltevo.util.StringHelper;

/**
 * What the password screen needs to confirm a payment: the order's commit token and url, the
 * user's commit token, the texts to show, and whether it pays (PAY) or confirms a page's payment
 * (PASSWORD_CONFIRM).
 */
public class PayByPwdParams {

    /**
     * Codes 1 and 2 travel in payType as a raw Byte. Use fromCode to turn one into a Type.
     */
    public enum Type {
        PAY((byte) 1),
        PASSWORD_CONFIRM((byte) 2);

        private final byte code;

        Type(byte code) {
            this.code = code;
        }

        public byte getCode() {
            return code;
        }

        /**
         * Returns null for a null code or any code other than 1 or 2, so callers must handle a
         * missing Type.
         */
        public static Type fromCode(Byte code) {
            if (code == null) {
                return null;
            }
            for (Type type : values()) {
                // The Byte is unboxed here. The null check above keeps that from throwing.
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }
    }

    private String orderCommitToken;
    private String orderCommitUrl;
    private String userCommitToken;
    private String payAccount;
    private String payTitle;
    private String paySubTitle;
    private String payTip;
    /**
     * Kept as a Byte rather than a Type, so a code this enum does not know survives unchanged.
     */
    private Byte payType;

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public String getOrderCommitUrl() {
        return orderCommitUrl;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle;
    }

    public String getPaySubTitle() {
        return paySubTitle;
    }

    public void setPaySubTitle(String paySubTitle) {
        this.paySubTitle = paySubTitle;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public Byte getPayType() {
        return payType;
    }

    public void setPayType(Byte payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
