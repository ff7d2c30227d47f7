package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

/**
 * Order data that travels with a signature, appKey, timestamp and randomNum. Every field is a
 * nullable wrapper, and nothing here checks the signature.
 */
public class OrganizationOrderDTO {
    private String orderNo;
    private String name;
    private String description;
    /**
     * amount is a whole-number Long, unlike the BigDecimal and String amounts used in PmBillsDTO.
     */
    private Long amount;
    private String signature;
    private String appKey;
    /**
     * timestamp and randomNum are not range-checked in this class.
     */
    private Long timestamp;
    private Integer randomNum;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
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
