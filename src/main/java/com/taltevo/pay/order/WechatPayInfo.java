package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

public class WechatPayInfo {
    private Long prepayId;
    private Long partnerId;
    private String extend;
    private Long appId;
    private String nonce;
    private String timestamp;
    private String sign;

    public Long getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(Long prepayId) {
        this.prepayId = prepayId;
    }

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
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
