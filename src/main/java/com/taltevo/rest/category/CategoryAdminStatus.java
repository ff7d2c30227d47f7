/*
 * Category admin status codes: 0 inactive, 1 confirming, 2 active.
 */
package com.taltevo.rest.category;

public enum CategoryAdminStatus {

	INACTIVE((byte) 0), CONFIRMING((byte)1), ACTIVE((byte) 2);
	
	private byte code;
	
	CategoryAdminStatus(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return code;
	}
	
	public static CategoryAdminStatus fromCode(Byte code) {
		// Checked before the switch because switching on a null Byte would throw
		// NullPointerException. Unknown codes fall to default and return null.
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
