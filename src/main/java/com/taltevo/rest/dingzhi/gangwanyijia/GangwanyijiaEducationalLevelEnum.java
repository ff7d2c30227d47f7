/*
 * Pairs each education level with a byte code from 1 to 8 and a Chinese label, so a code stored
 * elsewhere can be turned back into a level.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaEducationalLevelEnum {
	PRIMARY_SCHOOL((byte)1, "小学"), JUNIOR_MIDDLE_SCHOOL((byte)2, "初中"), HIGH_SCHOOL((byte)3, "高中"), POLYTECHNIC_SCHOOL((byte)4, "中专"), COLLEGE((byte)5, "大专"), UNDERGRADUATE((byte)6, "本科"), 
	MASTER((byte)7, "研究生"), DOCTOR((byte)8, "博士")
	;
	private byte code;
	private String name;
	
	private GangwanyijiaEducationalLevelEnum(byte code, String name) {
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
	 * Linear scan over values(); a null code, or one outside 1 to 8 such as 0 or 9, yields null
	 * rather than an exception.
	 */
	public static GangwanyijiaEducationalLevelEnum fromCode(Byte code) {
		if(code != null) {
			for(GangwanyijiaEducationalLevelEnum e : GangwanyijiaEducationalLevelEnum.values()) {
				if(code.byteValue() == e.code) {
					return e;
				}
			}
		}
		
		return null;
	}
}
