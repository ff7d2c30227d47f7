/*
 * Enumerates parking script types with byte codes 0 through 11.
 */
package com.taltevo.rest.parking;

public enum ParkingGogsScriptType {
	CARD_TYPE((byte)0), TEM_FEE((byte)1), EXPIRED_RECHARGE_INFO((byte)2), FREE_SPACE_NUM((byte)3), OPEN_CARD_INFO((byte)4), CARD_TYPE_BY_PLATE((byte)5), RECHARGE_RATES((byte)6),
	NOTIFY_RECHARGE((byte)7), CAR_LOCK_INFO((byte)8), LOCK_CAR((byte)9), CHECKIN_CHECKOUT((byte)10),UPDATE_RECHARGE_RATE((byte)11);
		
	private byte code;
	private ParkingGogsScriptType(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Linear scan comparing stored codes, not ordinals, so reordering constants keeps lookups
	 * intact; any code outside 0 to 11, such as 12 or -1, returns null.
	 */
	public static ParkingGogsScriptType fromCode(byte code) {
		ParkingGogsScriptType[] values = ParkingGogsScriptType.values();
		
		for(ParkingGogsScriptType value : values) {
			if(value.code == code)
				return value;
		}
		
		return null;
	}
	
}
