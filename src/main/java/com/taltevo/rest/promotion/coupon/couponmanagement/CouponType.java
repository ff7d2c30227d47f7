/*
 * Coupon kinds keyed by a byte code, with lookups from a code to the constant or to its Chinese
 * label, and a check for whether two kinds may be combined.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public enum CouponType {
	EMPTY((byte)0x00, "预留"),
	MONEYTOKENS((byte)0x01, "代金券"),
	ALLOWANCE((byte)0x02, "折扣券"),
	GIFTTOKENS((byte)0x03, "礼品券"),
	SHOPPINGTOKENS((byte)0x04, "卡");


	private Byte code;
	private String message;
	private CouponType(Byte code, String message){
		this.code = code;
		this.message = message;
	}

	public Byte getCode() {
		return code;
	}

	public void setCode(Byte code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public static CouponType fromCode(Byte code){
		if(code == null){
			return null;
		}
		for (CouponType p: CouponType.values()) {
			if(p.getCode().byteValue() == code.byteValue()){
				return p;
			}
		}
		return null;
	}

	/**
	 * Same scan as fromCode but returns the label; null or an unknown code gives null.
	 */
	public static String getNameByCode(Byte code){
		if(code == null){
			return null;
		}
		for (CouponType p: CouponType.values()) {
			if(p.getCode().byteValue() == code.byteValue()){
				return p.message;
			}
		}
		return null;
	}
	/**
	 * 只有卡才能跟别的卷一起叠加使用
	 */
	public static boolean isShearable(Byte stockTypeId,Byte stockTypeId2){
		// True only when exactly one argument is SHOPPINGTOKENS (4): (4,1) gives true, (4,4) gives
		// false, (1,2) gives false. Both arguments are unboxed, so a null argument throws
		// NullPointerException.
		if((stockTypeId.byteValue()==SHOPPINGTOKENS.getCode()&&stockTypeId2.byteValue()!=SHOPPINGTOKENS.getCode())||
				(stockTypeId2.byteValue()==SHOPPINGTOKENS.getCode()&&stockTypeId.byteValue()!=SHOPPINGTOKENS.getCode())){
			return true;
		}
		return false;
	}
}
