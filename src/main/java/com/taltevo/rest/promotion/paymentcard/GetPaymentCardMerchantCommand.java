/*
 * Holds the namespace ID and byte vendor code for a payment-card merchant query; both are boxed,
 * so either may be null.
 */
package com.taltevo.rest.promotion.paymentcard;

public class GetPaymentCardMerchantCommand {
    private Integer namespaceId;

    //乙方编码
    private Byte vendorCode;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }
}
