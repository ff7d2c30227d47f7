package com.taltevo.rest.order;

import com.taltevo.discover.ItemType;

import java.util.List;
import com.taltevo.util.StringHelper;

/**
 * payMethod stays null until set. Nothing here ties the orderCommit fields to one another.
 */
public class PreOrderDTO {
    private String orderCommitUrl;
    private String orderCommitToken;
    private String orderCommitNonce;
    private Long orderCommitTimestamp;
    @ItemType(PayMethodDTO.class)
    private List<PayMethodDTO> payMethod;

    public String getOrderCommitUrl() {
        return orderCommitUrl;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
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
