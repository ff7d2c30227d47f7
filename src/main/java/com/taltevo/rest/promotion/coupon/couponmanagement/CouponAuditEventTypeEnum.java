package com.taltevo.rest.promotion.coupon.couponmanagement;

/**
 * 
 *  优惠卷操作类型
 *
 */
public enum CouponAuditEventTypeEnum {


	//1添加 2发放 3领取 4转送 5过期 6删除 7更新  8消费  9上架  10下架
	ADD((byte)1, "添加"),
	DISTRIBUTE((byte)2, "发放"),
	OBTAIN((byte)3, "领取"),
	TRANSFER((byte)4, "转送"),
	EXPIRED((byte)5, "过期"),
	DELETE((byte)6, "删除"),
	UPDATE((byte)7, "更新"),
    CONSUME((byte)8, "消费"),
	ONSELL((byte)9,"上架"),
	OFFSELL((byte)10,"下架"),
	;

	/**
	 * Codes run 1 to 10 with no 0 entry, so a default zero byte maps to nothing.
	 */
	private Byte code;
	private String message;
	private CouponAuditEventTypeEnum(Byte code, String message){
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


	/**
	 * Linear scan over values() comparing primitive bytes; a null code or one outside 1..10
	 * returns null, so callers must check for null.
	 */
	public static CouponAuditEventTypeEnum fromCode(Byte code){
		if(code == null){
			return null;
		}
		for (CouponAuditEventTypeEnum e: CouponAuditEventTypeEnum.values()) {
			if(e.getCode().byteValue() == code.byteValue()){
				return e;
			}
		}
		return null;
	}



}
