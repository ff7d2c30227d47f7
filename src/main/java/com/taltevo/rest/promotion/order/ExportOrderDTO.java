/*
 * Flat, mutable row of order data for export. It holds ids, account and party names, and type and
 * status codes with separate text forms. Amount, pay amount and fee are each held three ways: a
 * raw long, a BigDecimal and a String. No method here converts one form into another, so whoever
 * builds a row fills every form it needs. toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class ExportOrderDTO {

    /**订单id*/
    private Long orderId;

    /**帐户id*/
    private Long accountId;

    /**账户code*/
    private String accountCode;

    /**订单类型*/
    private Integer orderType;

    /**
     * Display text for orderType. It is never derived from the code here, so code that sets the
     * numeric type and wants readable output must set this too.
     */
    private String orderTypeString;

    /**支付状态*/
    private Integer paymentStatus;

    /**
     * Text form of paymentStatus, filled separately from the code in the same way as
     * orderTypeString.
     */
    private String paymentStatusString;

    /**创建时间*/
    private Timestamp createTime;

    /**交易金额*/
    private long amount;

    /**实付金额*/
    private long payAmount;

    /**
     * Decimal form of amount. It is not computed from the long field and stays null until a caller
     * sets it, even when amount is nonzero.
     */
    private BigDecimal amountBigDecimal;

    /**
     * String form of amount; its formatting is whatever the caller of setAmountString chose.
     */
    private String amountString;

    /**
     * The decimal and string forms of payAmount follow the same rule as those of amount: each is
     * set separately and is null until then.
     */
    private BigDecimal payAmountBigDecimal;

    private String payAmountString;

    /**手续费*/
    private long fee;

    /**
     * Fee in decimal form, independent of the primitive fee field, which reads as 0 when unset
     * while this one reads as null.
     */
    private BigDecimal feeBigDecimal;

    private String feeString;

    /**业务订单号*/
    private String bizOrderNum;

    /**业务订单链接*/
    private String source;

    /**
     * Free-form remark carried through unchanged; no method here reads it.
     */
    private String orderRemark1;

    /**
     * 商品信息
     * */
    private String goodInfo;

    /**
     * 拓展字段
     * */
    private String extendInfo;

    /**
     * 支付方式,指入账方式
     * */
    private Integer paymentType;

    /**通用状态*/
    private Integer settlementStatus;

    /**
     * 对账状态
     * */
    private String settlementStatusString;

    /**
     * Kept as a String, unlike the Integer paymentType, and has no paired text field.
     */
    private String paymentSupporterType;

    /**
     * 业务方订单号
     */
    private String requestingOrderNum;

    /**付款时间*/
    private Timestamp payFinishTime;

    /**付款方id*/
    private Long payerUserId;

    /**
     * Name shown for payerUserId. The id and the name are stored separately and are never checked
     * against each other here.
     */
    private String payerName;

    /**收款方id*/
    private Long payeeUserId;

    /**
     * Name for payeeUserId, held on the same terms as payerName.
     */
    private String payeeName;

    /*
    * payerOwnerOrganization//付款方归属企业
    * */
    private String payerOwnerOrganization;

    /*
    * payerUserName//付款方具体账户
    * */
    private String payerUserName;

    /**
     * A user id and name separate from the payer and payee fields; this class ties them to
     * neither.
     */
    private Long userId;

    private String userName;

    /**
     * Text form of paymentType, kept in the same way as the other String display fields.
     */
    private String paymentTypeString;

    public Long getPayerUserId() {
        return payerUserId;
    }

    public void setPayerUserId(Long payerUserId) {
        this.payerUserId = payerUserId;
    }

    public Long getPayeeUserId() {
        return payeeUserId;
    }

    public void setPayeeUserId(Long payeeUserId) {
        this.payeeUserId = payeeUserId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderRemark1() {
        return orderRemark1;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    /**
     * Changing the type here leaves orderTypeString as it was.
     */
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    /**
     * Stores the caller's Timestamp object itself. Timestamp is mutable, so later changes the
     * caller makes to it appear in this row.
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns a primitive, so a row whose amount was never set reports 0 and cannot be told apart
     * from a zero amount. getPayAmount and getFee behave the same way.
     */
    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public String getBizOrderNum() {
        return bizOrderNum;
    }

    public void setBizOrderNum(String bizOrderNum) {
        this.bizOrderNum = bizOrderNum;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    /**
     * accountName is declared further down the class; Java field order does not affect these
     * accessors.
     */
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getRequestingOrderNum() {
        return requestingOrderNum;
    }

    public void setRequestingOrderNum(String requestingOrderNum) {
        this.requestingOrderNum = requestingOrderNum;
    }

    public String getPaymentSupporterType() {
        return paymentSupporterType;
    }

    public void setPaymentSupporterType(String paymentSupporterType) {
        this.paymentSupporterType = paymentSupporterType;
    }

    public Timestamp getPayFinishTime() {
        return payFinishTime;
    }

    public void setPayFinishTime(Timestamp payFinishTime) {
        this.payFinishTime = payFinishTime;
    }

    public String getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(String goodInfo) {
        this.goodInfo = goodInfo;
    }

    public String getPayerOwnerOrganization() {
        return payerOwnerOrganization;
    }

    public void setPayerOwnerOrganization(String payerOwnerOrganization) {
        this.payerOwnerOrganization = payerOwnerOrganization;
    }

    public String getPayerUserName() {
        return payerUserName;
    }

    public void setPayerUserName(String payerUserName) {
        this.payerUserName = payerUserName;
    }

    public String getOrderTypeString() {
        return orderTypeString;
    }

    public void setOrderTypeString(String orderTypeString) {
        this.orderTypeString = orderTypeString;
    }

    public String getPaymentStatusString() {
        return paymentStatusString;
    }

    public void setPaymentStatusString(String paymentStatusString) {
        this.paymentStatusString = paymentStatusString;
    }

    public String getSettlementStatusString() {
        return settlementStatusString;
    }

    public void setSettlementStatusString(String settlementStatusString) {
        this.settlementStatusString = settlementStatusString;
    }

    /**账户名称*/
    private String accountName;

    public String getAmountString() {
        return amountString;
    }

    public void setAmountString(String amountString) {
        this.amountString = amountString;
    }

    public String getPayAmountString() {
        return payAmountString;
    }

    public void setPayAmountString(String payAmountString) {
        this.payAmountString = payAmountString;
    }

    public String getPaymentTypeString() {
        return paymentTypeString;
    }

    public void setPaymentTypeString(String paymentTypeString) {
        this.paymentTypeString = paymentTypeString;
    }

    public String getFeeString() {
        return feeString;
    }

    public void setFeeString(String feeString) {
        this.feeString = feeString;
    }

    /**
     * Returns null until setAmountBigDecimal is called; nothing fills it from getAmount.
     */
    public BigDecimal getAmountBigDecimal() {
        return amountBigDecimal;
    }

    /**
     * BigDecimal is immutable, so the caller cannot change the stored value after this call.
     */
    public void setAmountBigDecimal(BigDecimal amountBigDecimal) {
        this.amountBigDecimal = amountBigDecimal;
    }

    public BigDecimal getPayAmountBigDecimal() {
        return payAmountBigDecimal;
    }

    public void setPayAmountBigDecimal(BigDecimal payAmountBigDecimal) {
        this.payAmountBigDecimal = payAmountBigDecimal;
    }

    public BigDecimal getFeeBigDecimal() {
        return feeBigDecimal;
    }

    public void setFeeBigDecimal(BigDecimal feeBigDecimal) {
        this.feeBigDecimal = feeBigDecimal;
    }

    /**
     * The string form is built entirely by StringHelper.toJsonString from this instance, so any
     * change in that helper changes how every row prints.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
