package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Rental settings held as boxed values, so every field, flags included, reads null until set and
 * must be checked before unboxing.
 */
public class RentalInstanceConfig {
    private Long resourceTypeId;
    /**
     * pageType and payMode are raw Byte codes; no enum in this class checks their range.
     */
    private Byte pageType;
    private Byte payMode;
    private Byte limitCommunityFlag;
    private Byte invoiceEntryFlag;
    private String identify;

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Byte getPageType() {
        return pageType;
    }

    public void setPageType(Byte pageType) {
        this.pageType = pageType;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public Byte getLimitCommunityFlag() {
        return limitCommunityFlag;
    }

    public void setLimitCommunityFlag(Byte limitCommunityFlag) {
        this.limitCommunityFlag = limitCommunityFlag;
    }

    public Byte getInvoiceEntryFlag() {
        return invoiceEntryFlag;
    }

    public void setInvoiceEntryFlag(Byte invoiceEntryFlag) {
        this.invoiceEntryFlag = invoiceEntryFlag;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
