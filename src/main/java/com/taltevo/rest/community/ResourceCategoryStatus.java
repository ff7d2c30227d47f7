/*
 * Resource category status codes: 0 inactive, 1 confirming, 2 active.
 */
package com.taltevo.rest.community;

public enum ResourceCategoryStatus {
	INACTIVE((byte) 0), CONFIRMING((byte)1), ACTIVE((byte) 2);
	
	private byte code;
	
	ResourceCategoryStatus(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return code;
	}
	
	public static ResourceCategoryStatus fromCode(Byte code) {
		// Returning null here avoids a NullPointerException when the switch unboxes the Byte.
		// Codes outside 0–2 also give null.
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
