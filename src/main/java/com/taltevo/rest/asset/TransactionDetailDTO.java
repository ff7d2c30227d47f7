/*
 * Holds the full detail of one order for display: order id, number, creation and payment times,
 * status, payer, payment type, amounts, fee, payee account, target, apartments, project name,
 * transaction items, a map from ids to date strings and an owner id. It is a plain mutable bean:
 * each field starts null, and each setter stores the given reference as is. Lists, maps and the
 * payee account object are therefore shared with the caller. Unlike SimpleTransactionDTO it keeps
 * apartments in a List, so copying between the two needs a conversion that may keep or drop
 * duplicates. toString returns StringHelper.toJsonString of the object.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.rest.order.ListBizPayeeAccountDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransactionDetailDTO {

    private Long generalOrderId;

    private String businessType;

    /**
     * Boxed Byte: null means unset, and unboxing a null into a byte throws NullPointerException.
     */
    private Byte orderStatus;

    private String generalOrderNumber;

    /**
     * A string, so no date format or time zone is enforced; createGeneralOrderTime and paymentTime
     * are set independently.
     */
    private String createGeneralOrderTime;

    private Long payerId;

    private String payerName;

    private String contactPhoneNumber;

    private Integer paymentType;

    /**
     * Compare these BigDecimal amounts with compareTo, since equals also checks scale and treats
     * 5.0 and 5.00 as different.
     */
    private BigDecimal amountRealPayGeneralOrder;

    private String paymentTime;

    private BigDecimal amountGeneralOrder;

    /**
     * The setter keeps the caller's object, so changes made to it after setting also appear here.
     */
    private ListBizPayeeAccountDTO payeeAccountInfo;

    private String targetType;

    private Long targetId;

    private String targetName;

    /**
     * A List, so order is kept and the same apartment may appear more than once.
     */
    private List<BuildingApartmentDTO> apartments;
    private String projectName;

    private List<TransactionItemDTO> transactionItemList;

    /**
     * Keys are Long: looking up with an int literal such as get(1) boxes to Integer, which never
     * equals a Long key, so it returns null; get(1L) matches.
     */
    private Map<Long, String> billDateStrMap;

    /**
     * A Set of strings, so duplicates are stored once.
     */
    private Set<String> dataStrList;

    private Long ownerId;

    /**
     * Held apart from the order amounts; nothing here adds it to or subtracts it from them.
     */
    private BigDecimal orderFee;


    public Long getGeneralOrderId() {
        return generalOrderId;
    }

    public void setGeneralOrderId(Long generalOrderId) {
        this.generalOrderId = generalOrderId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getGeneralOrderNumber() {
        return generalOrderNumber;
    }

    public void setGeneralOrderNumber(String generalOrderNumber) {
        this.generalOrderNumber = generalOrderNumber;
    }

    public String getCreateGeneralOrderTime() {
        return createGeneralOrderTime;
    }

    public void setCreateGeneralOrderTime(String createGeneralOrderTime) {
        this.createGeneralOrderTime = createGeneralOrderTime;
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

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public BigDecimal getAmountRealPayGeneralOrder() {
        return amountRealPayGeneralOrder;
    }

    public void setAmountRealPayGeneralOrder(BigDecimal amountRealPayGeneralOrder) {
        this.amountRealPayGeneralOrder = amountRealPayGeneralOrder;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public BigDecimal getAmountGeneralOrder() {
        return amountGeneralOrder;
    }

    public void setAmountGeneralOrder(BigDecimal amountGeneralOrder) {
        this.amountGeneralOrder = amountGeneralOrder;
    }

    public ListBizPayeeAccountDTO getPayeeAccountInfo() {
        return payeeAccountInfo;
    }

    public void setPayeeAccountInfo(ListBizPayeeAccountDTO payeeAccountInfo) {
        this.payeeAccountInfo = payeeAccountInfo;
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

    public Set<String> getDataStrList() {
        return dataStrList;
    }

    public void setDataStrList(Set<String> dataStrList) {
        this.dataStrList = dataStrList;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public List<TransactionItemDTO> getTransactionItemList() {
        return transactionItemList;
    }

    public void setTransactionItemList(List<TransactionItemDTO> transactionItemList) {
        this.transactionItemList = transactionItemList;
    }

    public Map<Long, String> getBillDateStrMap() {
        return billDateStrMap;
    }

    public void setBillDateStrMap(Map<Long, String> billDateStrMap) {
        this.billDateStrMap = billDateStrMap;
    }

    public BigDecimal getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(BigDecimal orderFee) {
        this.orderFee = orderFee;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
