/*
 * Apartment arrangement states with byte codes 0 to 2 and a switch-based reverse lookup that
 * returns null when nothing matches.
 */
package com.taltevo.rest.address;

/**
 * <ul>apartment安排状态
 * <li>INACTIVE: 无效</li>
 * <li>CONFIRMING: 待确认</li>
 * <li>ACTIVE: 已安排</li>
 * </ul>
 */
public enum AddressArrangementStatus {
	
	INACTIVE((byte)0), CONFIRMING((byte)1), ACTIVE((byte)2);

	private byte code;
	
	private AddressArrangementStatus(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}
	
	public static AddressArrangementStatus fromCode(Byte code){
		// Guards the unboxing in the switch below against a null Byte; any other code, e.g. 3,
		// falls to default and returns null.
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
		default:
			return null;
		}
	}
}
