/*
 * Encodes inactive and active jump types as bytes 0 and 1. fromCode scans values() and returns
 * null for any other byte.
 */
package com.taltevo.rest.banner.admin;

public enum JumpTypeStatus {

	INACTIVE((byte) 0), ACTIVE((byte) 1);
	
	private byte code;
	
	JumpTypeStatus(byte code){
		this.code = code;
	}
	
	public byte getCode() {
		return code;
	}
	
	public static JumpTypeStatus fromCode(byte code) {
		for(JumpTypeStatus value : JumpTypeStatus.values()) {
			if(value.getCode() == code) {
				return value;
			}
		}
		return null;
	}
}
