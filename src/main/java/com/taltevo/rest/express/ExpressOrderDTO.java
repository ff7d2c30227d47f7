package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Every field is boxed or a String, so any of them may arrive null.
 */
public class ExpressOrderDTO {
    private String sendName;
    private String sendPhone;
    private String sendOrganization;
    private String sendDetailAddress;
    private String sendProvince;
    private String sendCity;
    private String sendCounty;
    /**
     * Raw Byte codes kept unresolved, so null and values outside the enums pass through unchanged.
     * ExpressTypeType.fromCode accepts 1 to 3, and ExpressWayType and ExpressTargetType accept 1
     * to 2. Each returns null otherwise.
     */
    private Byte expressType;
    private Byte expressWay;
    private Byte expressTarget;
    private String expressRemark;
    /**
     * orderNo is text, so leading zeros or letters are kept as sent.
     */
    private String orderNo;
    /**
     * Boxed Long. This class fixes no unit.
     */
    private Long createTime;

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendOrganization() {
        return sendOrganization;
    }

    public void setSendOrganization(String sendOrganization) {
        this.sendOrganization = sendOrganization;
    }

    public String getSendDetailAddress() {
        return sendDetailAddress;
    }

    public void setSendDetailAddress(String sendDetailAddress) {
        this.sendDetailAddress = sendDetailAddress;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendCounty() {
        return sendCounty;
    }

    public void setSendCounty(String sendCounty) {
        this.sendCounty = sendCounty;
    }

    public Byte getExpressType() {
        return expressType;
    }

    public void setExpressType(Byte expressType) {
        this.expressType = expressType;
    }

    public Byte getExpressWay() {
        return expressWay;
    }

    public void setExpressWay(Byte expressWay) {
        this.expressWay = expressWay;
    }

    public Byte getExpressTarget() {
        return expressTarget;
    }

    public void setExpressTarget(Byte expressTarget) {
        this.expressTarget = expressTarget;
    }

    public String getExpressRemark() {
        return expressRemark;
    }

    public void setExpressRemark(String expressRemark) {
        this.expressRemark = expressRemark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
