/*
 * Seven business order statuses, each a byte code from 1 to 7 with a Chinese label, plus static
 * converters to and from purchase and refund status codes. getBusinessStatus maps a purchase or
 * refund status into one of these codes, and getOrderPayStatus maps a code back. fromCode resolves
 * a byte to its constant. Both converters branch on OrderType first, so a code is read as purchase
 * or refund only through the type passed with it.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.pay.order.OrderType;

public enum BusinessOrderStatus {
	PURCHASE_NEW_CREATE((byte)1, "待付款"), 
	PURCHASE_UNDER_WAY((byte)2, "进行中"), 
	PURCHASE_COMPLETED((byte)3, "已完成"), 
	PURCHASE_CLOSED((byte)4, "已关闭"), 
	REFUND_NEW_CREATE((byte)5, "退款中"), 
	REFUND_COMPLETED((byte)6, "退款成功"), 
	REFUND_FAILED((byte)7, "退款失败");
	
	private Byte code;
	private String name;
	
	private BusinessOrderStatus(Byte code, String name) {
		this.code = code;
		this.name = name;
	}
	
	
	public Byte getCode() {
		return code;
	}


	public void setCode(Byte code) {
		this.code = code;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	/**
	 * Linear scan over values() that compares unboxed byte values, so two distinct Byte objects
	 * holding the same value still match. A null input, or an unknown code such as 8, gives null
	 * rather than an exception.
	 */
	public static BusinessOrderStatus fromCode(Byte code) {
        if (code == null)
            return null;
        
        for (BusinessOrderStatus c: BusinessOrderStatus.values()) {
            if (c.getCode().byteValue() == code.byteValue()) {
                return c;
            }
        }
        
        return null;
    }
	
	/**
	 * A status is translated only when isViewable is 0. Any other isViewable, and any type or
	 * status not listed, comes back as isViewable itself. Example: isViewable 0, type PURCHACE and
	 * status UNDERWAY give code 3 (PURCHASE_COMPLETED), the same result as COMPLETED, so
	 * PURCHASE_UNDER_WAY is never produced here.
	 */
	public static byte getBusinessStatus(byte isViewable, int businessStatus, int businessType) {
		if(isViewable == (byte)0) {
			if(businessType == OrderType.PURCHACE.getCode()) {
				if(businessStatus == PurchaseOrderStatus.NEW_CREATED.getCode())
					return PURCHASE_NEW_CREATE.getCode();
				else if(businessStatus == PurchaseOrderStatus.COMPLETED.getCode() || businessStatus == PurchaseOrderStatus.UNDERWAY.getCode())
					return PURCHASE_COMPLETED.getCode();
				else if(businessStatus == PurchaseOrderStatus.CANCELED.getCode())
					return PURCHASE_CLOSED.getCode();
			}else if(businessType == OrderType.REFUND.getCode()) {
				// Refund statuses are read here from RefundOrderRefundStatus, while
				// getOrderPayStatus maps back to RefundOrderStatus instead.
				if(businessStatus == RefundOrderRefundStatus.REFUNDING.getCode())
					return REFUND_NEW_CREATE.getCode();
				else if(businessStatus == RefundOrderRefundStatus.SUCCESS.getCode())
					return REFUND_COMPLETED.getCode();
				else if(businessStatus == RefundOrderRefundStatus.FAILED.getCode())
					return REFUND_FAILED.getCode();
			}
		}
		return isViewable;
	}
	
	/**
	 * Reverse direction: a code of this enum, read under the given order type, becomes a
	 * PurchaseOrderStatus or RefundOrderStatus code. PURCHASE_UNDER_WAY gives the literal 99, and
	 * an unknown code or type gives 0. Example: code 7 with the REFUND type returns
	 * RefundOrderStatus.INACTIVE's code.
	 */
	public static int getOrderPayStatus(byte businessStauts, int businessType) {
		if(businessType == OrderType.PURCHACE.getCode()) {
			if(businessStauts == BusinessOrderStatus.PURCHASE_NEW_CREATE.getCode())
				return PurchaseOrderStatus.NEW_CREATED.getCode();
			else if(businessStauts == BusinessOrderStatus.PURCHASE_UNDER_WAY.getCode())
				return 99;
			else if(businessStauts == BusinessOrderStatus.PURCHASE_COMPLETED.getCode())
				return PurchaseOrderStatus.COMPLETED.getCode();
			else if(businessStauts == BusinessOrderStatus.PURCHASE_CLOSED.getCode())
				return PurchaseOrderStatus.CANCELED.getCode();
		}else if(businessType == OrderType.REFUND.getCode()) {
			if(businessStauts == BusinessOrderStatus.REFUND_NEW_CREATE.getCode())
				return RefundOrderStatus.NEW_CREATED.getCode();
			else if(businessStauts == BusinessOrderStatus.REFUND_COMPLETED.getCode())
				return RefundOrderStatus.COMPLETED.getCode();
			else if(businessStauts == BusinessOrderStatus.REFUND_FAILED.getCode())
				return RefundOrderStatus.INACTIVE.getCode();
		}
		return 0;
	}
	
}
