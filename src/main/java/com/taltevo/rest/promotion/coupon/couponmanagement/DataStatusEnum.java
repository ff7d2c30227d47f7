/*
 * Record status codes 0 to 2 with Chinese labels; fromKey turns a stored byte back into its
 * constant.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public enum DataStatusEnum  {
	//0失效 1待审核 2有效
	INVALID((byte)0, "失效"),
	AUDITING((byte)1, "待审核"),
	NORMAL((byte)2, "有效"),
	;

	private Byte key;
	private String message;
	private DataStatusEnum(Byte key, String message){
		this.key = key;
		this.message = message;
	}

	public Byte getKey() {
		return key;
	}

	public void setKey(Byte key) {
		this.key = key;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Compares via intValue, which gives the same result as a byte comparison here; a null key or
	 * one outside 0..2 returns null.
	 */
	public static DataStatusEnum fromKey(Byte key){
		if(key == null){
			return null;
		}
		for (DataStatusEnum p: DataStatusEnum.values()) {
			if(p.getKey().intValue() == key.intValue()){
				return p;
			}
		}
		return null;
	}



}
