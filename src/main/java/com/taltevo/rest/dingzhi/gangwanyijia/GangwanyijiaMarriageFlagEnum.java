/*
 * Maps marital status to byte codes 1 to 4; the labels follow the MARRIAGE option list, so option
 * position plus one gives the code.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaMarriageFlagEnum {
	UNMARRIED((byte)1, "未婚"), MARRIED((byte)2, "已婚"), DIVORCE((byte)3, "离异"), WIDOWED_SPOUSE((byte)4, "丧偶")
	;
	private byte code;
	private String name;
	
	private GangwanyijiaMarriageFlagEnum(byte code, String name) {
		this.code = code;
		this.name = name;
	}
	
	public byte getCode() {
		return code;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Code 0 is not used and, like any other unmatched or null code, returns null.
	 */
	public static GangwanyijiaMarriageFlagEnum fromCode(Byte code) {
		if(code != null) {
			for(GangwanyijiaMarriageFlagEnum e : GangwanyijiaMarriageFlagEnum.values()) {
				if(code.byteValue() == e.code) {
					return e;
				}
			}
		}
		
		return null;
	}
}
