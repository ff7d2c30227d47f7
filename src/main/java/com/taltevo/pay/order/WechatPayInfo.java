package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

/**
 * Plain holder of string values; setters store them unchanged with no format checks.
 */
public class WechatPayInfo {
    private String prepayId;
    private String partnerId;
    private String extend;
    private String appId;
    private String nonce;
    /**
     * Kept as a String, unlike the Long orderCommitTimestamp of PayOrderCommand, so no numeric
     * parsing happens in this class.
     */
    private String timestamp;
    private String sign;

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
