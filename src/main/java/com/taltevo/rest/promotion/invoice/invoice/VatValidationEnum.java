/*
 * Maps the byte codes 0, 1 and 2 onto three constants, each with a display message, and finds a
 * constant by its code.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum VatValidationEnum {
	UNKNOWN((byte) 0, "未知"),
	VALIDFORISSUE((byte) 1, "可开票"),
	INVALIDFORISSUE((byte) 2, "不可开票");
	
	private Byte key;
	private String message;
	
	private VatValidationEnum(Byte key, String message) {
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
	 * Scans values() comparing int values: fromKey((byte) 0) returns UNKNOWN, but a null key or a
	 * code such as 5 returns null, not UNKNOWN.
	 */
	public static VatValidationEnum fromKey(Byte key) {
		VatValidationEnum ire = null;
		for (VatValidationEnum ir:VatValidationEnum.values()) {
			if (key == null) break;
			if (ir.getKey().intValue() == key.intValue()) {
				ire = ir;
				break;
			}
		}
		return ire;
	}
}
