/*
 * Two-valued house ownership flag stored as byte 0 or 1 with a label, in the same order as the
 * HOUSE option list of the form field enum.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaHouseFlagEnum {
	NO_HOUSE((byte)0, "无房产"), HAVE_HOUSE((byte)1, "有房产");
	private byte code;
	private String value;
	
	private GangwanyijiaHouseFlagEnum(byte code) {
		this.code = code;
	}

	private GangwanyijiaHouseFlagEnum(byte code, String value) {
		this.code = code;
		this.value = value;
	}
	
	public byte getCode() {
		return code;
	}
	
	public String getValue() {
		return value;
	}
	
	/**
	 * Returns null for a null code or any value other than 0 and 1, e.g. 2.
	 */
	public static GangwanyijiaHouseFlagEnum fromCode(Byte code) {
		if(code != null) {
			for(GangwanyijiaHouseFlagEnum e : GangwanyijiaHouseFlagEnum.values()) {
				if(code.byteValue() == e.code) {
					return e;
				}
			}
		}
		
		return null;
	}
}
