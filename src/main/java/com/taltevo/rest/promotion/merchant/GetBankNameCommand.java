/*
 * Bundles the lookup keys for a bank-name query: merchant and namespace ids, a type code, area,
 * bank and city numbers, and a vendor code. Every field is a nullable wrapper or string with no
 * constraint, so any combination may arrive unset and the consumer decides which keys are
 * required.
 */
package com.taltevo.rest.promotion.merchant;

public class GetBankNameCommand {

    private Long merchantId;

    private Integer namespaceId;

    /**
     * Integer code whose allowed values are not defined in this class. Null is possible when the
     * caller omits it.
     */
    private Integer type;

    private String bankAreaCode;

    private String bankNo;

    private String cityNo;

    private Byte vendorCode;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBankAreaCode() {
        return bankAreaCode;
    }

    public void setBankAreaCode(String bankAreaCode) {
        this.bankAreaCode = bankAreaCode;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {this.vendorCode = vendorCode;}
}
