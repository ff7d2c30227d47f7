package com.taltevo.rest.promotion.order;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request to pay an order. It shares orderId, merchantId and coupons with PreOrderDTO.
 */
public class PayOrderByEnterpriseCommand {
    private String clientAppName;
    private Long orderId;
    private Long merchantId;
    private Long businessPayUserId;
    /**
     * Elements are typed only as Object and ItemType adds nothing more, so callers must check each
     * element's class before casting.
     */
    @ItemType(Object.class)
    private List<Object> coupons;
    /**
     * paymentType is a Byte and validationType an Integer, matching the same-named fields of
     * PayMethodDTO.
     */
    private Byte paymentType;
    private Integer validationType;

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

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

    public Long getBusinessPayUserId() {
        return businessPayUserId;
    }

    public void setBusinessPayUserId(Long businessPayUserId) {
        this.businessPayUserId = businessPayUserId;
    }

    public List<Object> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Object> coupons) {
        this.coupons = coupons;
    }

    public Byte getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Byte paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getValidationType() {
        return validationType;
    }

    public void setValidationType(Integer validationType) {
        this.validationType = validationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
