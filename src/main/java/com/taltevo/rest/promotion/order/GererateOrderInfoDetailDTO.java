/*
 * Mutable view of one order with its related records. It holds scalar order fields, refund fields,
 * nested lists of refund orders, purchase orders, goods and discount entries, and merchant and
 * user objects. Every setter stores the reference it is given, so lists shared with the caller
 * stay shared and edits on either side show through. Getters return null for anything not yet set.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.rest.promotion.merchant.MerchantDTO;
import com.taltevo.rest.user.UserInfo;

import java.sql.Timestamp;
import java.util.List;

public class GererateOrderInfoDetailDTO {

    /**
     * A Boolean object, so it has three states: true, false, and null when never set.
     */
    private Boolean displayFlag;

    /**
     * Main order id; the related refund and purchase orders are kept in the lists below as
     * OrderDTO entries.
     */
    private Long id;//主订单id

    private Long merchantId;

    private Long businessSystemId;

    private String accountCode;//帐户code

    private String businessOrderNumber;

    private Integer paymentOrderType;


    private String paymentOrderNumber;

    /**
     * A Byte here but an Integer in GererateOrderInfoDTO, so moving the value between them needs
     * an explicit conversion.
     */
    private Byte businessStatus;

    private String orderRemark1;

    private Long amount;//交易金额；

    private Long paidAmount;//已付

    /**
     * A primitive int defaulting to 0, while paymentChannel is a nullable Integer.
     */
    private int paymentType;

    private Integer paymentChannel;

    private Timestamp createTime;

    private String businessPayerName;

    private Timestamp paymentTime;

    private String paymentTypeName;

    private Long orderFee;

    private String extendInfo;

    /**
     * Refund amount as a nullable Long; its time and reason are the two snake_case fields that
     * follow.
     */
    private Long refundAmount;//退款金额

    /**
     * The snake_case name carries into the accessors getRefund_sucess_time and
     * setRefund_sucess_time; refund_reason follows the same pattern.
     */
    private Timestamp refund_sucess_time;//退款成功时间

    private String refund_reason;//退款原因

    /**
     * prmtDiscountInfo is declared just after these accessors; Java field order does not matter to
     * them.
     */
    public List<PrmtDiscountInfoDTO> getPrmtDiscountInfo() {
        return prmtDiscountInfo;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later additions by the caller appear in this
     * object.
     */
    public void setPrmtDiscountInfo(List<PrmtDiscountInfoDTO> prmtDiscountInfo) {
        this.prmtDiscountInfo = prmtDiscountInfo;
    }

    private List<PrmtDiscountInfoDTO> prmtDiscountInfo;//优惠券信息集合

    /**
     * userInfo is declared after its accessors, like prmtDiscountInfo, and is null until
     * setUserInfo is called.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private UserInfo userInfo;//用户信息

    public Long getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Timestamp getRefund_sucess_time() {
        return refund_sucess_time;
    }

    public void setRefund_sucess_time(Timestamp refund_sucess_time) {
        this.refund_sucess_time = refund_sucess_time;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public Integer getPaymentOrderType() {
        return paymentOrderType;
    }

    public void setPaymentOrderType(Integer paymentOrderType) {
        this.paymentOrderType = paymentOrderType;
    }

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public void setPaymentOrderNumber(String paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public Byte getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(Byte businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getOrderRemark1() {
        return orderRemark1;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getBusinessPayerName() {
        return businessPayerName;
    }

    public void setBusinessPayerName(String businessPayerName) {
        this.businessPayerName = businessPayerName;
    }

    public Timestamp getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Timestamp paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object's refund
     * list; returns null if never set.
     */
    public List<OrderDTO> getRefundOrderList() {
        return refundOrderList;
    }

    public void setRefundOrderList(List<OrderDTO> refundOrderList) {
        this.refundOrderList = refundOrderList;
    }

    public void setPurchaseOrderList(List<OrderDTO> purchaseOrderList) {
        this.purchaseOrderList = purchaseOrderList;
    }

    /**
     * Refund and purchase orders are kept as two separate OrderDTO lists. Nothing here moves an
     * entry between them or checks them against refundAmount.
     */
    private List<OrderDTO> refundOrderList ;//退单集合

    private List<OrderDTO> purchaseOrderList ;//支单集合

    /**
     * Goods for the order as GoodDTO entries, held by reference like the order lists.
     */
    private List<GoodDTO> orderGoods;//订单商品集合

    public List<GoodDTO> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(List<GoodDTO> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public MerchantDTO getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantDTO merchant) {
        this.merchant = merchant;
    }

    /**
     * Merchant details as a MerchantDTO object, separate from the merchantId field and never
     * checked against it.
     */
    private MerchantDTO merchant;//商户信息

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    /**
     * May return null. Unboxing it into the int that GererateOrderInfoDTO.setPaymentChannel takes
     * then throws.
     */
    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public List<OrderDTO> getPurchaseOrderList() {
        return purchaseOrderList;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public Long getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(Long orderFee) {
        this.orderFee = orderFee;
    }

    /**
     * Returns null when no flag was set, so callers testing it in a plain if need a null check
     * first.
     */
    public Boolean getDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(Boolean displayFlag) {
        this.displayFlag = displayFlag;
    }
}
