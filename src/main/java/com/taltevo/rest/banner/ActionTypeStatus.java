/*
 * Maps each action kind to a one-byte code and back. fromCode scans values() and returns null when
 * no constant matches.
 */
package com.taltevo.rest.banner;

public enum ActionTypeStatus {

	ROUTER((byte) 0), URL((byte) 1);
	
	private byte code;
	
	ActionTypeStatus(byte code){
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	public static ActionTypeStatus fromCode(byte code) {
		for(ActionTypeStatus value : ActionTypeStatus.values()) {
			if(value.getCode() == code) {
				return value;
			}
		}
		return null;
	}
}
