/*
 * Maps a region's byte flag, 0 or 1, to UNACTIVE or ACTIVE.
 */
package com.taltevo.rest.region;

public enum RegionActiveStatus {
    UNACTIVE((byte)0), ACTIVE((byte)1);
	
	private byte code;
	
	private RegionActiveStatus(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return code;
	}
	
	/**
	 * The null check must come first, because a switch on a null Byte throws NullPointerException;
	 * any code other than 0 or 1 gives null.
	 */
	public static RegionActiveStatus fromCode(Byte code) {
		if(code == null)
			return null;
		
		switch(code) {
		case 0 : return UNACTIVE;
		case 1 : return ACTIVE;
		default : return null;
		}
	}
}
