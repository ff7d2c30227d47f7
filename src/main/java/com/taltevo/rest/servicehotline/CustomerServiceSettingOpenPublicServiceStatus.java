/*
 * Maps the byte codes 0 and 1 to INACTIVE and ACTIVE and back.
 */
package com.taltevo.rest.servicehotline;

public enum CustomerServiceSettingOpenPublicServiceStatus {

	/**
	 * Here ACTIVE is 1, unlike CustomerServiceStatus where ACTIVE is 2, so codes from the two
	 * enums cannot be swapped.
	 */
	INACTIVE((byte)0),
	ACTIVE((byte)1);
	
	private byte code;
	
	private CustomerServiceSettingOpenPublicServiceStatus(byte code){
		this.code = code;
	}
	
	public byte getCode(){
		return this.code;
	}
	
	public static CustomerServiceSettingOpenPublicServiceStatus fromCode(byte b){
		for(CustomerServiceSettingOpenPublicServiceStatus status : CustomerServiceSettingOpenPublicServiceStatus.values()){
			if(status.getCode() == b)
				return status;
		}
		return null;
	}
}
