/*
 * Mutable holder for one order row; GetMerchantGenerateOrderInfoResponse carries a list of them.
 * Numeric codes sit beside their Name text fields for business status, payment order type and
 * payment type, and Long amounts sit beside BigDecimal ones. No method here links any of these
 * pairs, so callers fill both halves when they need both.
 */
package com.taltevo.rest.promotion.order;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class GererateOrderInfoDTO {

    /**
     * Primitive int, so it reads 0 when never set and can never be null, unlike the Integer
     * businessStatus.
     */
    private int orderStatus;

    /**
     * name, merchantOwnerName, businessPayerName and organizationName are separate text fields;
     * none is looked up from an id here.
     */
    private String name;

    private Long merchantId;

    /**
     * Long and nullable. A caller that unboxes getPaidAmount into a long gets a
     * NullPointerException when the value was never set.
     */
    private Long paidAmount;//已付金额

    private Long goodId;

    private Long id;//订单id


    private Long businessSystemId;

    private String accountCode;

    private String businessOrderNumber;


    /**
     * Numeric type code; its text lives in paymentOrderTypeName and is set on its own.
     */
    private Integer paymentOrderType;

    private String paymentOrderNumber;

    /**
     * Integer here, while GererateOrderInfoDetailDTO holds businessStatus as a Byte, so copying
     * between the two needs a conversion.
     */
    private Integer businessStatus;

    private String orderRemark1;

    private String goodsName;

    private Long amount;

    /**
     * An int with default 0, like paymentChannel; paymentTypeName is not derived from it.
     */
    private int paymentType;

    private Timestamp createTime;

    /**
     * A String, unlike the Long ids around it; callers that need a number must convert it
     * themselves.
     */
    private String businessPayerId;

    private String businessPayerName;

    private String merchantOwnerName;

    /**
     * paymentTime and createTime are mutable Timestamps that their setters store by reference.
     */
    private Timestamp paymentTime;

    private String phone;

    private String organizationName;

    private String businessStatusName;

    private String paymentOrderTypeName;

    private String paymentTypeName;

    /**
     * These BigDecimal amounts sit beside the Long amount, paidAmount, disccountAmount and
     * orderFee. Nothing here converts between the two kinds, and these stay null until set.
     */
    private BigDecimal totalAmount;

    //订单实付金额
    private BigDecimal paidTotalAmount;

    /**
     * A decimal value, while disccountAmount is a Long; the two are stored independently.
     */
    private BigDecimal discountedPrice;

    /**
     * Free text, not a structured value; the class never parses it.
     */
    private String discountedInformation;

    /**
     * couponList and activityList are Strings despite their names; this class neither splits nor
     * parses them.
     */
    private String couponList;

    private String activityList;

    private String extendInfo;

    /**
     * Spelled disccountAmount, so its accessors are getDisccountAmount and setDisccountAmount;
     * renaming the field means renaming those too.
     */
    private Long disccountAmount;

    /**
     * An int here but an Integer in GererateOrderInfoDetailDTO. A null from there, passed straight
     * into setPaymentChannel, fails on unboxing.
     */
    private int paymentChannel;

    //运费
    private Long orderFee;

    public String getBusinessPayerId() {
        return businessPayerId;
    }

    public void setBusinessPayerId(String businessPayerId) {
        this.businessPayerId = businessPayerId;
    }

    /**
     * Returns 0 for a row never given a status, since the field is a primitive.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Long getGoodId() {
        return goodId;
    }

    public void setGoodId(Long goodId) {
        this.goodId = goodId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(Integer businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getOrderRemark1() {
        return orderRemark1;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * May return null; keep it as a Long rather than unboxing it when amount may be missing.
     */
    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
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

    /**
     * Keeps the caller's Timestamp object, so changes the caller makes to it later show up here.
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getBusinessPayerName() {
        return businessPayerName;
    }

    public void setBusinessPayerName(String businessPayerName) {
        this.businessPayerName = businessPayerName;
    }

    public String getMerchantOwnerName() {
        return merchantOwnerName;
    }

    public void setMerchantOwnerName(String merchantOwnerName) {
        this.merchantOwnerName = merchantOwnerName;
    }

    public Timestamp getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Timestamp paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getBusinessStatusName() {
        return businessStatusName;
    }

    public void setBusinessStatusName(String businessStatusName) {
        this.businessStatusName = businessStatusName;
    }

    public String getPaymentOrderTypeName() {
        return paymentOrderTypeName;
    }

    public void setPaymentOrderTypeName(String paymentOrderTypeName) {
        this.paymentOrderTypeName = paymentOrderTypeName;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getPaidTotalAmount() {
        return paidTotalAmount;
    }

    public void setPaidTotalAmount(BigDecimal paidTotalAmount) {
        this.paidTotalAmount = paidTotalAmount;
    }

    public BigDecimal getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(BigDecimal discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getDiscountedInformation() {
        return discountedInformation;
    }

    public void setDiscountedInformation(String discountedInformation) {
        this.discountedInformation = discountedInformation;
    }

    public String getCouponList() {
        return couponList;
    }

    public void setCouponList(String couponList) {
        this.couponList = couponList;
    }

    public String getActivityList() {
        return activityList;
    }

    public void setActivityList(String activityList) {
        this.activityList = activityList;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public Long getDisccountAmount() {
        return disccountAmount;
    }

    public void setDisccountAmount(Long disccountAmount) {
        this.disccountAmount = disccountAmount;
    }

    public int getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(int paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    /**
     * A nullable Long like the other Long amounts; unboxing an unset value throws.
     */
    public Long getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(Long orderFee) {
        this.orderFee = orderFee;
    }
}
