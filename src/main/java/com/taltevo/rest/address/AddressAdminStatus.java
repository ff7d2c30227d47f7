/*
 * Four status values with byte codes 0 to 3 and a switch-based reverse lookup.
 */
package com.taltevo.rest.address;

public enum AddressAdminStatus {
	
	INACTIVE((byte)0), CONFIRMING((byte)1), ACTIVE((byte)2), HISTORY((byte)3);

	private byte code;
	
	private AddressAdminStatus(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}
	
	public static AddressAdminStatus fromCode(Byte code){
		// This check must come first, since switching on a null Byte unboxes it and throws
		// NullPointerException; codes outside 0..3 return null.
		if(code == null){
			return null;
		}
		switch(code){
		case 0:
			return INACTIVE;
		case 1:
			return CONFIRMING;
		case 2:
			return ACTIVE;
		case 3:
			return HISTORY;
		default:
			return null;
		}
	}
}
