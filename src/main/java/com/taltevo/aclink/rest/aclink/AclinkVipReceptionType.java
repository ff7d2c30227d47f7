package com.taltevo.aclink.rest.aclink;

public enum AclinkVipReceptionType {
	PERSON((byte)0),
	ORGANIZATION((byte)1);
	
	private byte code;
	public byte getCode(){
		return this.code;
	}
	
	
	private AclinkVipReceptionType(byte code){
		this.code = code;
	}
	
	/**
	 * Null and any code other than 0 or 1 return null.
	 */
	public static AclinkVipReceptionType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0:
            return PERSON;
        case 1:
            return ORGANIZATION;
    
        }
        
        return null;
	}
}
