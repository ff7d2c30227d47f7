/*
 * Codes page kinds as bytes: 1 PORTAL, 2 SERVICE_MARKET.
 */
package com.taltevo.rest.ui.user;

public enum PageType {
	PORTAL((byte)1),
	SERVICE_MARKET((byte)2);
	
	private byte code;
	
	private PageType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
	
	/**
	 * Null is answered with null before any unboxing; otherwise byte values are compared, so 2
	 * gives SERVICE_MARKET and 0 gives null.
	 */
	public static PageType fromCode(Byte code) {
		if (code != null) {
		    for (PageType type : values()) {
		        if (type.getCode() == code.byteValue()) {
                    return type;
                }
            }
        }
		return null;
	}
	
}
