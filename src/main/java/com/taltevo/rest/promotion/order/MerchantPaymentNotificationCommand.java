/*
 * Extends the payment notification command with merchant-side order data: coupon, paid and order
 * amounts, merchant order id, business reference, payment channel and order status.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.pay.order.OrderPaymentNotificationCommand;

public class MerchantPaymentNotificationCommand extends OrderPaymentNotificationCommand {
    /**
     * Each amount is a nullable Long with no default, so an unset amount reads null rather than
     * zero.
     */
    private Long couponAmount;
    private Long merchantOrderId;
    private String businessRefId;
    /**
     * Integer code; PurchaseOrderPaymentChannel.fromCode takes an Integer and returns null for
     * null or for a code that matches no channel.
     */
    private Integer paymentChannel;
    private Long paidAmount;
    private Long orderAmount;
    private Integer orderStatus;
    public Long getCouponAmount() {
		return couponAmount;
	}
	public void setCouponAmount(Long couponAmount) {
		this.couponAmount = couponAmount;
	}
	public Long getMerchantOrderId() {
		return merchantOrderId;
	}
	public void setMerchantOrderId(Long merchantOrderId) {
		this.merchantOrderId = merchantOrderId;
	}
	public String getBusinessRefId() {
		return businessRefId;
	}
	public void setBusinessRefId(String businessRefId) {
		this.businessRefId = businessRefId;
	}
	public Integer getPaymentChannel() {
		return paymentChannel;
	}
	public void setPaymentChannel(Integer paymentChannel) {
		this.paymentChannel = paymentChannel;
	}
	public Long getPaidAmount() {
		return paidAmount;
	}
	public void setPaidAmount(Long paidAmount) {
		this.paidAmount = paidAmount;
	}
	public Long getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(Long orderAmount) {
		this.orderAmount = orderAmount;
	}
	public Integer getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}
	
}
