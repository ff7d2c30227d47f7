/*
 * Pairs banner client types with boxed Byte codes. fromCode returns null for a null code or any
 * code other than 0 and 1.
 */
package com.taltevo.rest.banner;

public enum BannerClientType {
	
	APP((byte)0),
	PC((byte)1);

	
	private Byte code;
	private BannerClientType(Byte code) {
		this.code = code;
	}
	public Byte getCode() {
		return code;
	}	
	
	public static BannerClientType fromCode(Byte code) {
		if(null == code) {
			return null;
		}
		switch(code){
			case 0: return APP;
			case 1: return PC;
			default: return null;
		}
	}

}
