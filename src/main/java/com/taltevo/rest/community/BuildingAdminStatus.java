/*
 * Building admin status codes: 0 inactive, 1 confirming, 2 active.
 */
package com.taltevo.rest.community;

public enum BuildingAdminStatus {

	INACTIVE((byte) 0), CONFIRMING((byte)1), ACTIVE((byte) 2);
	
	private byte code;
	
	BuildingAdminStatus(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return code;
	}
	
	public static BuildingAdminStatus fromCode(Byte code) {
		// A null Byte would throw on unboxing in the switch, so it returns null first. Any code
		// above 2 also returns null.
		if(code == null) {
			return null;
		}
		
		switch (code) {
			case 0: 
				return INACTIVE;
			case 1:
				return CONFIRMING;
			case 2:
				return ACTIVE;
			default:
				return null;
		}
	}
}
