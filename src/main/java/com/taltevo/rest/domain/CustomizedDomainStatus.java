/*
 * Maps three statuses to byte codes 1, 2 and 3; fromCode((byte)2) gives ACTIVE, while a null or
 * unmatched code returns null. The match compares the boxed values.
 */
package com.taltevo.rest.domain;

public enum CustomizedDomainStatus {
    
	WAITING_FOR_APPROVAL((byte)0x01), ACTIVE((byte)0x02), REFUSED((byte)0x03);
	
	private byte code;
	
	private CustomizedDomainStatus(byte code) {
		this.code = code;
	}
	
	public Byte getCode() {
        return this.code;
    }
    
    public static CustomizedDomainStatus fromCode(Byte code) {
    	if(code != null) {
	        for(CustomizedDomainStatus type : CustomizedDomainStatus.values()) {
	            if(code.equals(type.code)) {
	                return type;
	            }
	        }
    	}
        return null;
    }
}
