/*
 * Maps recharge rule types to byte codes; MONTH_COUNT is declared first but has code 1, so ordinal
 * and code differ and fromCode matches on code, returning null for null or any other value.
 */
package com.taltevo.rest.parking;

public enum ParkingRechargeRuleType {
	MONTH_COUNT((byte)1), RECHARGE_RATE((byte)0);

	private byte code;

	private ParkingRechargeRuleType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}

	public static ParkingRechargeRuleType fromCode(Byte code) {
		if (code != null) {
			byte value = code.byteValue();
			for (ParkingRechargeRuleType type : ParkingRechargeRuleType.values()) {
				if (type.code == value)
					return type;
			}
		}
		return null;
	}

}
