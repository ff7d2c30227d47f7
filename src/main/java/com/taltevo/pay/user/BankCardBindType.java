/*
 * Maps bank-card binding methods to integer codes and resolves a code back to its constant.
 */
package com.taltevo.pay.user;

public enum BankCardBindType {

	THREE_ELEMENTS_BIND(1),
	FOUR_ELEMENTS_BIND(2),
	REALNAME_PAY_BIND(3),
	TOLIAN_FOUR_ELEMENTS_BIND(5),
	SMALL_AMOUNT(6);
	private int code;

	private BankCardBindType(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	public static BankCardBindType fromCode(Integer value) {
		if(value == null)
			return null;
		
		// Linear search over the constants; codes skip 4, so fromCode(4), like any unknown code,
		// returns null.
		for(BankCardBindType v : BankCardBindType.values()) {
			if(v.getCode() == value.intValue())
				return v;
		}
		
		return null;
	}
	
}
