package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;
import java.util.Map;

/**
 * Every field is a boxed type or reference and starts null; this class validates nothing and fills
 * no defaults.
 */
public class PayOrderCommand {
    /**
     * Byte, while PaymentType codes are int and fromCode takes Integer, so widen before lookup;
     * Byte holds up to 127, ample for codes 1 to 32.
     */
    private Byte paymentType;
    /**
     * Raw string map, unlike the typed PaymentParamsDTO in PayMethodDTO; the setter stores the
     * caller's map itself.
     */
    private Map<String, String> paymentParams;
    private String orderCommitToken;
    private String orderCommitNonce;
    private Long orderCommitTimestamp;
    private Integer validationType;
    private String userCommitToken;
    private String commitSignature;

    public Byte getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Byte paymentType) {
        this.paymentType = paymentType;
    }

    public Map<String, String> getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(Map<String, String> paymentParams) {
        this.paymentParams = paymentParams;
    }

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public String getOrderCommitNonce() {
        return orderCommitNonce;
    }

    public void setOrderCommitNonce(String orderCommitNonce) {
        this.orderCommitNonce = orderCommitNonce;
    }

    public Long getOrderCommitTimestamp() {
        return orderCommitTimestamp;
    }

    public void setOrderCommitTimestamp(Long orderCommitTimestamp) {
        this.orderCommitTimestamp = orderCommitTimestamp;
    }

    public Integer getValidationType() {
        return validationType;
    }

    public void setValidationType(Integer validationType) {
        this.validationType = validationType;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getCommitSignature() {
        return commitSignature;
    }

    public void setCommitSignature(String commitSignature) {
        this.commitSignature = commitSignature;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
