/*
 * Split or merge arrangement type keyed by byte code 0 or 1, with a switch-based reverse lookup.
 */
package com.taltevo.rest.address;

/**
 * <ul>apartment安排类型
 * <li>SPLIT: 安排房间</li>
 * <li>MERGE: 合并房间</li>
 * </ul>
 */
public enum AddressArrangementType {
	
	SPLIT((byte)0), MERGE((byte)1);

	private byte code;
	
	private AddressArrangementType(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}
	
	public static AddressArrangementType fromCode(Byte code){
		// Null is returned before the switch unboxes the Byte; codes other than 0 and 1 also
		// return null.
		if(code == null){
			return null;
		}
		switch(code){
		case 0:
			return SPLIT;
		case 1:
			return MERGE;
		default:
			return null;
		}
	}
}
