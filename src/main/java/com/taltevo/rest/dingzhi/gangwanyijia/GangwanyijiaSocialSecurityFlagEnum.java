/*
 * Two-valued social security or tax flag stored as byte 0 or 1 with a label; fromCode converts a
 * nullable Byte back into the flag.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaSocialSecurityFlagEnum {
	NO_SOCIAL_SECURITY((byte)0, "无"), HAVE_SOCIAL_SECURITY((byte)1, "有")
	;
	private byte code;
	private String name;
	
	private GangwanyijiaSocialSecurityFlagEnum(byte code, String name) {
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
	 * Returns null for a null code or for any byte other than 0 and 1.
	 */
	public static GangwanyijiaSocialSecurityFlagEnum fromCode(Byte code) {
		if(code != null) {
			for(GangwanyijiaSocialSecurityFlagEnum e : GangwanyijiaSocialSecurityFlagEnum.values()) {
				if(code.byteValue() == e.code) {
					return e;
				}
			}
		}
		
		return null;
	}
}
