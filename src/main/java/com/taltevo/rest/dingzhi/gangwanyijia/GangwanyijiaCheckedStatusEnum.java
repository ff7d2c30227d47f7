/*
 * Maps a stored byte to one of two check states, 0 and 1, each carrying a Chinese label, and
 * fromCode turns a nullable Byte back into its constant.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaCheckedStatusEnum {
	NO_CHECK((byte)0, "未校验"), CHECKED((byte)1, "已校验")
	;
	private byte code;
	private String value;
	
	private GangwanyijiaCheckedStatusEnum(byte code, String value) {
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
	 * Scans values() in order and returns null both for a null code and for any unmatched code,
	 * such as 2, so callers must treat null as unknown.
	 */
	public static GangwanyijiaCheckedStatusEnum fromCode(Byte code) {
		if(code != null) {
			for(GangwanyijiaCheckedStatusEnum e : GangwanyijiaCheckedStatusEnum.values()) {
				if(code.byteValue() == e.code) {
					return e;
				}
			}
		}
		
		return null;
	}
}
