/*
 * Codes authorization as FALSE 1 and TRUE 2, so 0 is not a valid code.
 */
package com.taltevo.pay.user;

public enum IsAuth {

	FALSE(1),TRUE(2);
	private int code;
	
	private IsAuth(int code) {
		this.code = code;
		
	}
	
	public int getCode() {
		return this.code;
	}
	
	public static IsAuth fromCode(Integer value) {
		if(value == null)
			return null;
		
		// Null or unknown codes return null.
		for(IsAuth v : IsAuth.values()) {
			if(v.getCode() == value.intValue())
				return v;
		}
		
		return null;
	}
	
}
