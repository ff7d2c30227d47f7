/*
 * Holds three nested enums for type, action and duration inside an enum that declares no constants
 * of its own.
 */
package com.taltevo.rest.dingzhi;

public enum SmsVerifyEnum {
	
	;
	
	public static enum Type {
		PHONE, 
		DEVICE
	}
	
	enum Action {
		SINGUP, 
		FORGOT_PASSWD
	}
	
	public static enum Duration {
		SECOND, 
		HOUR, 
		DAY
	}


}
