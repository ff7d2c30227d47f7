/*
 * Carries one delivery record: receiver and sender contact details, the express company and
 * service, the send time and cost, the waybill status, and the waybill and order numbers. Every
 * field is a String, so times, costs and statuses arrive as already formatted text, not typed
 * values. toString renders the record as JSON.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

public class DingzhiEliveDeliveryRecordDTO {
    // 收件人信息
    private String receiverTel;
    private String receiverName;
    // 发件人信息
    private String senderTel;
    private String senderName;
    /**
     * The sender's organisation, kept apart from the personal sender name and phone so both can be
     * shown.
     */
    private String senderCompanyName;
    // 快递信息
    private String expressCompanyName;
    /**
     * Stored as a display string; nothing here maps it to a fixed set of values.
     */
    private String expressTypeName;
    /**
     * Held as text, so the date format is whatever the producer wrote; nothing here parses or
     * checks it.
     */
    private String sendTime;
    /**
     * Also text; amounts are not parsed, summed or rounded here, so any arithmetic must parse the
     * string first.
     */
    private String totalCost;
    // 运单状态
    private String orderStatusName;
    // 运单号码
    private String expressNumber;
    // 订单号码
    private String orderNum;

    /**
     * The no-argument constructor leaves every field null, so the object can be built empty and
     * filled through the setters.
     */
    public DingzhiEliveDeliveryRecordDTO() {
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderTel() {
        return senderTel;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
    }

    public String getSenderCompanyName() {
        return senderCompanyName;
    }

    public void setSenderCompanyName(String senderCompanyName) {
        this.senderCompanyName = senderCompanyName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getExpressTypeName() {
        return expressTypeName;
    }

    public void setExpressTypeName(String expressTypeName) {
        this.expressTypeName = expressTypeName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }
}
