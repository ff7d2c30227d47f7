/*
 * Category visibility flag stored as a byte.
 */
package com.taltevo.rest.category;

/**
 * <ul>
 * <li>0: hide</li>
 * <li>1: show</li>
 * </ul>
 */
public enum CategoryShowFlag {

	HIDE((byte) 0), SHOW((byte)1);
	
	private byte code;
	
	CategoryShowFlag(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return code;
	}
	
	public static CategoryShowFlag fromCode(Byte code) {
		// Returns early because unboxing a null Byte in the switch throws. Codes other than 0 or 1
		// also give null.
		if(code == null) {
			return null;
		}
		switch (code) {
			case 0: 
				return HIDE;
			case 1:
				return SHOW;
			default:
				return null;
		}
	}
}
