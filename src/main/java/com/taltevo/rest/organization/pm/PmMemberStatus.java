/*
 * Converts a member status between its stored byte and INACTIVE (0), CONFIRMING (1) or ACTIVE (2).
 */
package com.taltevo.rest.organization.pm;

public enum PmMemberStatus {
    INACTIVE((byte)0),
    CONFIRMING((byte)1),
    ACTIVE((byte)2);
    
    PmMemberStatus(byte code) {
    	this.code = code;
    }
    
    private byte code;
    
    public byte getCode() {
    	return this.code;
    }
    
    /**
     * Unboxes the Byte before switching; a null argument or any code outside 0 to 2 yields null
     * rather than an exception.
     */
    public static PmMemberStatus fromCode(Byte code) {
    	if(code == null) {
    		return null;
    	}
    	
    	byte val = code.byteValue();
    	switch(val) {
    	case 0:
    		return INACTIVE;
    	case 1:
    		return CONFIRMING;
    	case 2:
    		return ACTIVE;
    	default:
    		return null;
    	}
    }
}
