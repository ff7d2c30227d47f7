package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

/**
 * Order fields travel together with signature, appKey, timestamp and randomNum. This class neither
 * computes nor checks the signature.
 */
public class CommonOrderDTO {
    private String orderNo;
    private String orderType;
    private String subject;
    private String body;
    /**
     * totalFee is a String, not a number, so no rounding or parsing happens in this class.
     */
    private String totalFee;
    private String signature;
    private String appKey;
    /**
     * timestamp and randomNum are boxed, so unset values read as null rather than 0.
     */
    private Long timestamp;
    private Integer randomNum;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(Integer randomNum) {
        this.randomNum = randomNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
