/*
 * Maps the byte card status codes 0, 1 and 2 to INACTIVE, ACTIVE and LOSS. fromCode compares each
 * constant's code with the unboxed argument and returns null when the argument is null or matches
 * none, such as 3.
 */
package com.taltevo.pay.paymentcard;

public enum PaymentCardStatus {
	/*
	无效；0
	有效；1
	挂失；2
	 */
	INACTIVE((byte)0), ACTIVE((byte)1), LOSS((byte)2);
	private byte code;

	private PaymentCardStatus(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	public static PaymentCardStatus fromCode(Byte b) {
		if(b == null){
		    return null;
        }
        for(PaymentCardStatus supportType : PaymentCardStatus.values()){
		    if(supportType.getCode() == b){
		        return supportType;
            }
        }
        return null;
	}
}
