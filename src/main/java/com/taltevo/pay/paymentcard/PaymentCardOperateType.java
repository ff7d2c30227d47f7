/*
 * Maps the integer card operation codes 0 and 1 to enum constants and back. fromCode returns null
 * for a null or unmatched code; for example, fromCode(1) gives HANG_CARD and fromCode(7) gives
 * null.
 */
package com.taltevo.pay.paymentcard;

public enum PaymentCardOperateType {
	
	LOSS_REPORT(0), HANG_CARD(1);
	
	private int code;
	
	private PaymentCardOperateType(int code) {
        this.code = code;
    }
	
	public int getCode(){
		return this.code;
	}
	
	public static PaymentCardOperateType fromCode(Integer integer) {
		if(null == integer) {
			return null;
		}
		for(PaymentCardOperateType supportType : PaymentCardOperateType.values()) {
			if(supportType.getCode() == integer) {
				return supportType;
			}
		}
		return null;
	}

}
