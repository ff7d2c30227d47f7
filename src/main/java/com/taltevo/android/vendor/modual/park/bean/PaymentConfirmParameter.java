package com.taltevo.android.vendor.modual.park.bean;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * What the payment screen of an approved card application needs: the lot and plate, the
 * application (requestId, flowId) and the months, recharge type and rule type it was approved
 * for.
 */
public class PaymentConfirmParameter implements Serializable {
    /**
     * Every field is boxed and may be null when the server left it out. Serializable lets the
     * whole object travel in an Intent or Bundle.
     */
    private Byte ownerType;
    private Long ownerId;
    private Long parkinglotId;
    private String plateNumber;
    private Long flowId;
    private Long requestId;
    /**
     * The month count, recharge type and rule type are those the application was approved for. The
     * payment screen reads them instead of asking the user again.
     */
    private Integer cardRequestMonthCount;
    private Byte cardRequestRechargeType;
    private Byte cardRequestRuleType;

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getParkinglotId() {
        return parkinglotId;
    }

    public void setParkinglotId(Long parkinglotId) {
        this.parkinglotId = parkinglotId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public Integer getCardRequestMonthCount() {
        return cardRequestMonthCount;
    }

    public void setCardRequestMonthCount(Integer cardRequestMonthCount) {
        this.cardRequestMonthCount = cardRequestMonthCount;
    }

    public Byte getCardRequestRechargeType() {
        return cardRequestRechargeType;
    }

    public void setCardRequestRechargeType(Byte cardRequestRechargeType) {
        this.cardRequestRechargeType = cardRequestRechargeType;
    }

    public Byte getCardRequestRuleType() {
        return cardRequestRuleType;
    }

    public void setCardRequestRuleType(Byte cardRequestRuleType) {
        this.cardRequestRuleType = cardRequestRuleType;
    }

    @Override
    public String toString() {
        // JSON of all fields, including the null ones.
        return StringHelper.toJsonString(this);
    }
}
