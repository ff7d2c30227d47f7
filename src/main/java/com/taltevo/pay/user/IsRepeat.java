/*
 * Codes a repeat flag as FALSE 1 and TRUE 2, so zero maps to no constant.
 */
package com.taltevo.pay.user;

public enum IsRepeat {

	FALSE(1),TRUE(2);
	private int code;
	
	private IsRepeat(int code) {
		this.code = code;
		
	}
	
	public int getCode() {
		return this.code;
	}
	
	/**
	 * fromCode(0), fromCode(null) and any other unknown code return null.
	 */
	public static IsRepeat fromCode(Integer value) {
		if(value == null)
			return null;
		
		for(IsRepeat v : IsRepeat.values()) {
			if(v.getCode() == value.intValue())
				return v;
		}
		
		return null;
	}
	
}
