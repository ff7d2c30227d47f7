package com.taltevo.rest.promotion.order;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Pre-order data returned as the payload of PayOrderByEnterpriseRestResponse. All fields are
 * references and stay null until set.
 */
public class PreOrderDTO {
    private Long orderId;
    private Long merchantId;
    /**
     * Untyped Object elements, as in PayOrderByEnterpriseCommand.
     */
    @ItemType(Object.class)
    private List<Object> coupons;
    /**
     * The commit token, nonce and timestamp fields are independent; nothing here checks that they
     * belong to the same order.
     */
    private String orderCommitToken;
    private String userCommitToken;
    private String payServerUri;
    private String orderCommitUrl;
    private String orderCommitNonce;
    private Long orderCommitTimestamp;
    /**
     * ItemType must name PayMethodDTO to match the list's element type; change both together.
     */
    @ItemType(PayMethodDTO.class)
    private List<PayMethodDTO> payMethod;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<Object> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Object> coupons) {
        this.coupons = coupons;
    }

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getPayServerUri() {
        return payServerUri;
    }

    public void setPayServerUri(String payServerUri) {
        this.payServerUri = payServerUri;
    }

    public String getOrderCommitUrl() {
        return orderCommitUrl;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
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

    public List<PayMethodDTO> getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(List<PayMethodDTO> payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
