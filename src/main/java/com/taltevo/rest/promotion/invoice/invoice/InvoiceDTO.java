/*
 * Holds one invoice record for display or transfer: request and claim types, receiver contact
 * data, the issued invoice's code, number and check code, the selected buyer title with tax and
 * bank details, the amount, order numbers, fee and service names, the issue time and the people
 * involved. There is no logic: every accessor reads or writes one field directly, and nothing is
 * validated, so any field may be null. Multi-valued data such as services and order numbers are
 * kept as lists, whereas InvoiceExportDTO stores the same kinds of data as single strings.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class InvoiceDTO implements Serializable{

    /**
     * Fixed so serialized copies stay compatible; changing it breaks deserialization of earlier
     * streams.
     */
    private static final long serialVersionUID = -5350469841832526110L;
    //发票记录id
    private Long id;

    //申请类型 1：开票 2：退票
    private Byte invoiceType;

    //发票领取方式 1：现场领取 2：邮递
    private Byte invoiceClaimType;

    //收货人
    private String receiverName;

    //收货人地址
    private String receiverAddress;

    //收货人电话
    private String receiverPhone;

    //商家名称
    private String creatorName;

    //发票代码
    private String invoiceCode;

    //发票号码
    private String invoiceNumber;

    //检验码
    private String invoiceCheckcode;

    //服务名list
    private List<String> serviceNameList;

    //服务提供人list
    private List<String> serviceSupplyNameList;

    //已选抬头名称
    private String selectedTitleName;

    //已选抬头类型
    private Byte selectedTitleType;

    //已选抬头地址
    private String selectedTitleAddress;

    //已选抬头电话
    private String selectedTitlePhoneNumber;

    //已选抬头税号
    private String selectedTitleTaxNumber;

    //已选抬头开户银行名称
    private String selectedTitleBankName;

    //已选抬头银行账号
    private String selectedTitleBankAccount;

    //费项名字集合
    private List<String> feeNameList;

    //开票金额
    private BigDecimal orderAmount;

    //业务单号
    private List<String> businessOrderNumberList;

    //开票时间
    private Timestamp invoiceIssueTime;

    //开票人
    private String invoicePerson;

    //复核人
    private String reviewPerson;

    //收款人
    private String chargingPerson;


    /**
     * The charging, review and invoicing persons are stored as free text names, not ids, and none
     * of the three is checked against the others.
     */
    public String getChargingPerson() {
        return chargingPerson;
    }

    public void setChargingPerson(String chargingPerson) {
        this.chargingPerson = chargingPerson;
    }

    public String getReviewPerson() {
        return reviewPerson;
    }

    public void setReviewPerson(String reviewPerson) {
        this.reviewPerson = reviewPerson;
    }

    public String getInvoicePerson() {
        return invoicePerson;
    }

    public void setInvoicePerson(String invoicePerson) {
        this.invoicePerson = invoicePerson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored Timestamp itself, which is mutable, so a caller that changes it also
     * changes this record.
     */
    public Timestamp getInvoiceIssueTime() {
        return invoiceIssueTime;
    }

    public void setInvoiceIssueTime(Timestamp invoiceIssueTime) {
        this.invoiceIssueTime = invoiceIssueTime;
    }

    /**
     * Returns the stored list reference, not a copy, so edits by the caller show up here; the
     * result is null if the list was never set.
     */
    public List<String> getServiceNameList() {
        return serviceNameList;
    }

    /**
     * Keeps the caller's list as is. For the DTO to serialize, the list implementation must itself
     * be Serializable.
     */
    public void setServiceNameList(List<String> serviceNameList) {
        this.serviceNameList = serviceNameList;
    }

    public List<String> getServiceSupplyNameList() {
        return serviceSupplyNameList;
    }

    /**
     * Kept separate from serviceNameList; nothing here ties the two lists to the same size or
     * order.
     */
    public void setServiceSupplyNameList(List<String> serviceSupplyNameList) {
        this.serviceSupplyNameList = serviceSupplyNameList;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public List<String> getBusinessOrderNumberList() {
        return businessOrderNumberList;
    }

    /**
     * Stores the reference, so later additions by the caller become part of this record's order
     * numbers.
     */
    public void setBusinessOrderNumberList(List<String> businessOrderNumberList) {
        this.businessOrderNumberList = businessOrderNumberList;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    /**
     * Accepts any byte or null; nothing here checks the value against the codes listed on the
     * field.
     */
    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Byte getInvoiceClaimType() {
        return invoiceClaimType;
    }

    /**
     * Like invoiceType, the claim code is stored unchecked, so the receiver fields are not
     * required when it is set.
     */
    public void setInvoiceClaimType(Byte invoiceClaimType) {
        this.invoiceClaimType = invoiceClaimType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    /**
     * The code and the number are held apart here, while DisuseInvInformDTO carries them as one
     * joined string.
     */
    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceCheckcode() {
        return invoiceCheckcode;
    }

    public void setInvoiceCheckcode(String invoiceCheckcode) {
        this.invoiceCheckcode = invoiceCheckcode;
    }

    public String getSelectedTitleName() {
        return selectedTitleName;
    }

    public void setSelectedTitleName(String selectedTitleName) {
        this.selectedTitleName = selectedTitleName;
    }

    public Byte getSelectedTitleType() {
        return selectedTitleType;
    }

    /**
     * Stored as a raw code; nothing in this class checks it.
     */
    public void setSelectedTitleType(Byte selectedTitleType) {
        this.selectedTitleType = selectedTitleType;
    }

    public String getSelectedTitleTaxNumber() {
        return selectedTitleTaxNumber;
    }

    public void setSelectedTitleTaxNumber(String selectedTitleTaxNumber) {
        this.selectedTitleTaxNumber = selectedTitleTaxNumber;
    }

    /**
     * Same reference semantics as the other list getters: the live stored list is returned.
     */
    public List<String> getFeeNameList() {
        return feeNameList;
    }

    public void setFeeNameList(List<String> feeNameList) {
        this.feeNameList = feeNameList;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * BigDecimal keeps the amount exact, and its scale is whatever the caller passes, so 10.5 and
     * 10.50 are not equal under BigDecimal.equals, though compareTo gives 0.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getSelectedTitlePhoneNumber() {
        return selectedTitlePhoneNumber;
    }

    public void setSelectedTitlePhoneNumber(String selectedTitlePhoneNumber) {
        this.selectedTitlePhoneNumber = selectedTitlePhoneNumber;
    }

    public String getSelectedTitleAddress() {
        return selectedTitleAddress;
    }

    public void setSelectedTitleAddress(String selectedTitleAddress) {
        this.selectedTitleAddress = selectedTitleAddress;
    }

    public String getSelectedTitleBankName() {
        return selectedTitleBankName;
    }

    public void setSelectedTitleBankName(String selectedTitleBankName) {
        this.selectedTitleBankName = selectedTitleBankName;
    }

    public String getSelectedTitleBankAccount() {
        return selectedTitleBankAccount;
    }

    /**
     * Kept as a String, so leading zeros and separators survive unchanged.
     */
    public void setSelectedTitleBankAccount(String selectedTitleBankAccount) {
        this.selectedTitleBankAccount = selectedTitleBankAccount;
    }

}
