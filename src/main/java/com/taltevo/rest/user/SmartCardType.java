/*
 * Byte-coded smart card kinds: 1 SMART_CARD_PAY, 2 SMART_CARD_ACLINK.
 */
package com.taltevo.rest.user;

public enum SmartCardType {
	
	SMART_CARD_PAY((byte)1),
	SMART_CARD_ACLINK((byte)2);
	
	private byte code;
	
	
	private SmartCardType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}


	public static SmartCardType fromCode(Byte code) {
		// Checked before the switch because switching on a null Byte unboxes it and throws; any
		// code other than 1 or 2 gives null.
		if (null == code) {
			return null;
		}
		switch (code) {
		case 1:
			return SMART_CARD_PAY;
		case 2:
			return SMART_CARD_ACLINK;

		default:
			return null;
		}
	}


}
