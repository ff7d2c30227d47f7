package com.taltevo.rest.servicehotline;

/**
 * Only 0 and 2 are defined.
 */
public enum CustomerServiceStatus {

	DELETE((byte)0), ACTIVE((byte)2);
	
	private byte code;
	
	private CustomerServiceStatus(byte code) {
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}
	
	/**
	 * Linear scan over both constants; fromCode((byte)1) finds no match and returns null.
	 */
	public static CustomerServiceStatus fromCode(byte code){
		for(CustomerServiceStatus status : CustomerServiceStatus.values()){
			if(status.getCode() == code)
				return status;
		}
		return null;
	}
}
