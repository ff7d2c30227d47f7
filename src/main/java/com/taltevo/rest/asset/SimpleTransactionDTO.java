/*
 * Carries one order's summary as a plain mutable bean: identifiers, target, payer, status,
 * amounts, payment time, related apartments, charging item names, an item date range, and bill and
 * bill item id lists. Every field starts null and is read and written only through its getter and
 * setter. These store and return references without copying or checking, so a caller that changes
 * a returned list or set also changes this object. toString returns the result of
 * StringHelper.toJsonString on the whole object.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class SimpleTransactionDTO {

    private Long generalOrderId;

    private String targetType;

    private Long targetId;

    private String targetName;

    private Integer paymentType;

    /**
     * Boxed Byte, so null means unset; unboxing a null status into a byte throws
     * NullPointerException.
     */
    private Byte orderStatus;

    /**
     * Compare amounts with compareTo rather than equals: BigDecimal equals also checks scale, so
     * 10.0 and 10.00 differ under equals while compareTo returns 0.
     */
    private BigDecimal amountGeneralOrder;

    private BigDecimal amountRealPayGeneralOrder;

    private Long payerId;

    private String payerName;

    private String contactPhoneNumber;

    private String paymentTime;
    
    /**
     * A Set, so apartments that BuildingApartmentDTO's equals and hashCode judge equal are held
     * once, and iteration order is whatever the supplied Set implementation gives.
     */
    private Set<BuildingApartmentDTO> apartments;

    /**
     * Held as a Set, so the same string added twice is stored once.
     */
    private Set<String> dataStrList;

    private Set<String> chargingItemNameList;

    /**
     * Begin and end are free-form strings; nothing here checks their format or that begin comes
     * before end.
     */
    private String itemDateStrBegin;

    private String itemDateStrEnd;

    private Long billOrderId;

    /**
     * The setter keeps the caller's list itself, so later changes to that list show through
     * getBillIdList.
     */
    private List<Long> billIdList;

    private String generalOrderNumber;

    private List<Long> billItemIdList;

    /**
     * Kept apart from amountGeneralOrder and amountRealPayGeneralOrder; no code here relates the
     * three values, so any sum or difference must be worked out by the caller.
     */
    private BigDecimal orderFee;

    public Long getGeneralOrderId() {
        return generalOrderId;
    }

    public void setGeneralOrderId(Long generalOrderId) {
        this.generalOrderId = generalOrderId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public BigDecimal getAmountGeneralOrder() {
        return amountGeneralOrder;
    }

    public void setAmountGeneralOrder(BigDecimal amountGeneralOrder) {
        this.amountGeneralOrder = amountGeneralOrder;
    }

    public BigDecimal getAmountRealPayGeneralOrder() {
        return amountRealPayGeneralOrder;
    }

    public void setAmountRealPayGeneralOrder(BigDecimal amountRealPayGeneralOrder) {
        this.amountRealPayGeneralOrder = amountRealPayGeneralOrder;
    }

    public Long getPayerId() {
        return payerId;
    }

    public void setPayerId(Long payerId) {
        this.payerId = payerId;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Set<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(Set<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public Set<String> getDataStrList() {
        return dataStrList;
    }

    public void setDataStrList(Set<String> dataStrList) {
        this.dataStrList = dataStrList;
    }

    public Set<String> getChargingItemNameList() {
        return chargingItemNameList;
    }

    public void setChargingItemNameList(Set<String> chargingItemNameList) {
        this.chargingItemNameList = chargingItemNameList;
    }

    public String getItemDateStrBegin() {
        return itemDateStrBegin;
    }

    public void setItemDateStrBegin(String itemDateStrBegin) {
        this.itemDateStrBegin = itemDateStrBegin;
    }

    public String getItemDateStrEnd() {
        return itemDateStrEnd;
    }

    public void setItemDateStrEnd(String itemDateStrEnd) {
        this.itemDateStrEnd = itemDateStrEnd;
    }

    public Long getBillOrderId() {
        return billOrderId;
    }

    public void setBillOrderId(Long billOrderId) {
        this.billOrderId = billOrderId;
    }

    public List<Long> getBillIdList() {
        return billIdList;
    }

    public void setBillIdList(List<Long> billIdList) {
        this.billIdList = billIdList;
    }

    public String getGeneralOrderNumber() {
        return generalOrderNumber;
    }

    public void setGeneralOrderNumber(String generalOrderNumber) {
        this.generalOrderNumber = generalOrderNumber;
    }

    public List<Long> getBillItemIdList() {
        return billItemIdList;
    }

    public void setBillItemIdList(List<Long> billItemIdList) {
        this.billItemIdList = billItemIdList;
    }

    public BigDecimal getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(BigDecimal orderFee) {
        this.orderFee = orderFee;
    }

    /**
     * Delegates to StringHelper.toJsonString on every call, so the text reflects the field values
     * at the moment toString runs.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
