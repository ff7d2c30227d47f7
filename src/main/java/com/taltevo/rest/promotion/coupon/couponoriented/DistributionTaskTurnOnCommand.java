/*
 * Request to switch one distribution task on or off within a namespace and tenant, identified by
 * distributionId.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public class DistributionTaskTurnOnCommand {

    private Integer namespaceId;
    private Integer merchantId;
    private Long distributionId;
    /**
     * Only 0 and 1 are described; the class itself accepts any byte or null.
     */
    private Byte turnOn;// 0 为关，1为开

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public Long getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(Long distributionId) {
        this.distributionId = distributionId;
    }

    public Byte getTurnOn() {
        return turnOn;
    }

    public void setTurnOn(Byte turnOn) {
        this.turnOn = turnOn;
    }
}
